/*
 * Stand-in Platform API: trips computed from the records the beacon stand-in stored for a
 * vehicle. Only java.* types cross its surface, so any class loader may call it (see
 * /work/team/servers-api.md).
 */
package standin.platform;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.beacon.BeaconServer;

/**
 * Builds a vehicle's trips from the beacon records stored for its device: records are sorted by
 * time and split wherever two consecutive ones are more than five minutes apart. Each group is
 * then summarised into an ordered map of totals, harsh-event and speeding counts, and 0 to 100
 * scores, with the group's records attached. A vehicle with no device gives an empty list.
 */
public final class Trips {
    /** Dates are the server's local days. */
    static final ZoneId ZONE = ZoneId.of("Asia/Kuala_Lumpur");
    /** Records further apart than this belong to different trips. */
    static final long GAP_MS = 5 * 60 * 1000;
    static final int SPEED_LIMIT_KMH = 110;

    private Trips() {}

    /** The vehicle's trips, oldest first; each map holds the keys listed in servers-api.md plus "records". */
    public static List<Map<String, Object>> of(int vehicleId) {
        List<Map<String, Object>> trips = new ArrayList<>();
        Map<String, Object> device = BeaconServer.device(vehicleId);
        if (device == null) return trips;

        List<Map<String, Object>> records = BeaconServer.records((String) device.get("imei"));
        records.sort((a, b) -> Long.compare(time(a), time(b)));
        List<Map<String, Object>> current = new ArrayList<>();
        for (Map<String, Object> r : records) {
            if (!current.isEmpty() && time(r) - time(current.get(current.size() - 1)) > GAP_MS) {
                trips.add(trip(vehicleId, current));
                current = new ArrayList<>();
            }
            current.add(r);
        }
        if (!current.isEmpty()) trips.add(trip(vehicleId, current));
        return trips;
    }

    static long time(Map<String, Object> r) {
        return (Long) r.get("time");
    }

    static LocalDate date(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZONE).toLocalDate();
    }

    private static Map<String, Object> trip(int vehicleId, List<Map<String, Object>> records) {
        Map<String, Object> first = records.get(0);
        Map<String, Object> last = records.get(records.size() - 1);
        long distance = 0;
        long idleMs = 0;
        int maxSpeed = 0;
        int[] harsh = new int[4];
        int speeding = 0;
        for (int i = 0; i < records.size(); i++) {
            Map<String, Object> r = records.get(i);
            int speed = (Integer) r.get("speed");
            distance += (Long) r.get("distance");
            maxSpeed = Math.max(maxSpeed, speed);
            if (speed > SPEED_LIMIT_KMH) speeding++;
            if (speed == 0 && i + 1 < records.size()) idleMs += time(records.get(i + 1)) - time(r);
            Integer type = (Integer) r.get("harsh_type");
            if ("HARSH".equals(r.get("event")) && type != null && type >= 1 && type <= 3) harsh[type]++;
        }
        long durationS = (time(last) - time(first)) / 1000;

        Map<String, Object> t = new LinkedHashMap<>();
        t.put("id", first.get("seq"));
        t.put("vehicle_id", vehicleId);
        t.put("start_time", time(first));
        t.put("end_time", time(last));
        t.put("date", date(time(first)).toString());
        t.put("start_latitude", first.get("latitude"));
        t.put("start_longitude", first.get("longitude"));
        t.put("end_latitude", last.get("latitude"));
        t.put("end_longitude", last.get("longitude"));
        t.put("distance", (int) distance);
        t.put("duration", (int) durationS);
        t.put("idle_duration", (int) (idleMs / 1000));
        t.put("max_speed", (double) maxSpeed);
        t.put("average_speed", durationS > 0 ? distance / (double) durationS * 3.6 : 0d);
        t.put("harsh_accelerate", harsh[1]);
        t.put("harsh_brake", harsh[2]);
        t.put("harsh_corner", harsh[3]);
        t.put("speeding", speeding);
        int a = Math.max(0, 100 - 10 * harsh[1]);
        int b = Math.max(0, 100 - 10 * harsh[2]);
        int c = Math.max(0, 100 - 10 * harsh[3]);
        int s = Math.max(0, 100 - 5 * speeding);
        t.put("harsh_accelerate_score", a);
        t.put("harsh_brake_score", b);
        t.put("harsh_corner_score", c);
        t.put("speed_score", s);
        t.put("score", Math.round((a + b + c + s) / 4f));
        t.put("records", records);
        return t;
    }
}
