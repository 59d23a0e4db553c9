/*
 * Stand-in DriveMark API: scores and stats computed from the trips the Platform stand-in makes of
 * beacon uploads (servers-api.md), the friends and national scoreboards, and monthly summaries.
 */
package standin.api;

import java.time.Instant;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import standin.platform.Trips;

import static standin.api.Api.Fail;
import static standin.api.Api.Req;
import static standin.api.Api.dbl;
import static standin.api.Api.map;
import static standin.api.Api.num;
import static standin.api.Api.obj;
import static standin.api.Api.round2;
import static standin.api.Api.str;
import static standin.api.Api.table;

final class Scores {
    /** A trip scoring this much or more is a safe trip (the dashboard's good/bad line). */
    static final int SAFE_SCORE = 80;
    /** Distance a user needs on the national scoreboard to be ranked (MyRankingAdapter.DISTANCE_REQUIRED km). */
    static final long NATIONAL_DISTANCE_M = 200 * 1000;
    /** Safe trips that raise the level by one. */
    static final int SAFE_TRIPS_PER_LEVEL = 2;
    /** What a safe trip adds to the rebates at level 1, in sen (MYR 1.00). */
    static final int REBATE_SEN_PER_LEVEL = 100;
    static final ZoneId ZONE = ZoneId.of("Asia/Kuala_Lumpur");

    private Scores() {}

    // ---- trips and what is computed from them ----

    static List<Map<String, Object>> vehicleTrips(Map<String, Object> vehicle) {
        return Trips.of((int) num(vehicle.get("vehicleId")));
    }

    static List<Map<String, Object>> userTrips(String uid) {
        List<Map<String, Object>> trips = new ArrayList<>();
        for (Map<String, Object> v : Users.vehiclesOf(uid)) trips.addAll(vehicleTrips(v));
        trips.sort(Comparator.comparingLong(t -> num(t.get("start_time"))));
        return trips;
    }

    /** Distance-weighted mean of a trip value, or null without trips. */
    private static Double mean(List<Map<String, Object>> trips, String key) {
        double sum = 0;
        double weight = 0;
        for (Map<String, Object> t : trips) {
            double w = Math.max(num(t.get("distance")), 1);
            sum += dbl(t.get(key)) * w;
            weight += w;
        }
        return weight == 0 ? null : round2(sum / weight);
    }

    static Double score(List<Map<String, Object>> trips) {
        return mean(trips, "score");
    }

    static Map<String, Object> stats(List<Map<String, Object>> trips) {
        long distance = 0;
        long duration = 0;
        int safe = 0;
        for (Map<String, Object> t : trips) {
            distance += num(t.get("distance"));
            duration += num(t.get("duration"));
            if (num(t.get("score")) >= SAFE_SCORE) safe++;
        }
        return obj("distance", distance, "duration", duration, "trips", obj("total", trips.size(), "safe", safe));
    }

    /** The DriveMark score and its breakdown, or null before the first trip. */
    static Map<String, Object> drivemark(List<Map<String, Object>> trips) {
        if (trips.isEmpty()) return null;
        return obj("score", score(trips), "breakdown", obj("speed", mean(trips, "speed_score"),
                "harsh_accelerate", mean(trips, "harsh_accelerate_score"),
                "harsh_corner", mean(trips, "harsh_corner_score"), "harsh_brake", mean(trips, "harsh_brake_score")));
    }

    /**
     * The user's level and rebates (in sen), by one rule (assets level.html and rebate.html): everyone starts at
     * level 1 and goes up one level for every SAFE_TRIPS_PER_LEVEL safe trips (a score of SAFE_SCORE or more);
     * each safe trip, oldest first, adds REBATE_SEN_PER_LEVEL times the level it was driven at to the rebates.
     * Trips under SAFE_SCORE add nothing.
     */
    static long[] levelAndRebates(List<Map<String, Object>> trips) {
        long level = 1;
        long rebates = 0;
        long safe = 0;
        for (Map<String, Object> t : trips) {
            if (num(t.get("score")) < SAFE_SCORE) continue;
            rebates += level * REBATE_SEN_PER_LEVEL;
            level = 1 + ++safe / SAFE_TRIPS_PER_LEVEL;
        }
        return new long[] {level, rebates};
    }

    /** Where the last trip ended. */
    static Map<String, Object> location(List<Map<String, Object>> trips) {
        if (trips.isEmpty()) return null;
        Map<String, Object> last = trips.get(trips.size() - 1);
        return obj("latitude", last.get("end_latitude"), "longitude", last.get("end_longitude"),
                "trackedAt", Instant.ofEpochMilli(num(last.get("end_time"))).atOffset(ZoneOffset.UTC).format(Api.DATE_TIME));
    }

    // ---- scoreboards ----

    static Object scoreboard(Req r) {
        r.user();
        boolean friends = "friends".equals(r.seg(1));
        String country = friends ? null : r.seg(2);
        int at = friends ? 2 : 3;
        if (!friends && (!"country".equals(r.seg(1)) || country == null)) throw new Fail(404, "Not found");
        if (!r.method.equals("GET")) throw new Fail(405, "Method not allowed");

        List<String> members = new ArrayList<>();
        if (friends) {
            members.add(r.uid);
            members.addAll(Friends.friendIds(r.uid));
        } else {
            for (Object o : table("users").values()) {
                if (country.equalsIgnoreCase(str(map(map(o).get("userData")).get("country")))) members.add(str(map(o).get("id")));
            }
        }
        List<Map<String, Object>> board = board(members, r.uid, !friends);

        if (r.seg.length == at + 1 && "points".equals(r.seg[at])) return page(board, r);
        if (r.seg.length == at + 2 && "points".equals(r.seg[at]) && "me".equals(r.seg[at + 1])) {
            for (Map<String, Object> e : board) if (r.uid.equals(e.get("id"))) return e;
            Map<String, Object> me = entry(r.uid, r.uid, Friends.friendIds(r.uid));
            me.put("rank", 0);
            return me;
        }
        if (r.seg.length == at + 1 && "distributions".equals(r.seg[at])) {
            Map<Long, Integer> counts = new java.util.TreeMap<>();
            for (Map<String, Object> e : board) {
                if (num(e.get("rank")) > 0) counts.merge(num(e.get("points")), 1, Integer::sum);
            }
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Long, Integer> c : counts.entrySet()) list.add(obj("score", c.getKey(), "count", c.getValue()));
            return list;
        }
        throw new Fail(404, "Not found");
    }

    /**
     * Everyone in the board with points (the rounded DriveMark score), ranked by points then score;
     * a user without trips, or on the national board below the distance needed, has rank 0.
     */
    static List<Map<String, Object>> board(List<String> members, String caller, boolean national) {
        List<String> friendIds = Friends.friendIds(caller);
        List<Map<String, Object>> ranked = new ArrayList<>();
        List<Map<String, Object>> unranked = new ArrayList<>();
        for (String uid : members) {
            Map<String, Object> e = entry(uid, caller, friendIds);
            Map<String, Object> stats = map(e.get("stats"));
            boolean ok = num(map(stats.get("trips")).get("total")) > 0
                    && (!national || num(stats.get("distance")) >= NATIONAL_DISTANCE_M);
            (ok ? ranked : unranked).add(e);
        }
        Comparator<Map<String, Object>> order = Comparator.comparingLong((Map<String, Object> e) -> -num(e.get("points")))
                .thenComparingDouble(e -> -dbl(e.get("score")))
                .thenComparing(e -> str(e.get("name")) == null ? "" : str(e.get("name")));
        ranked.sort(order);
        unranked.sort(order);
        for (int i = 0; i < ranked.size(); i++) ranked.get(i).put("rank", i + 1);
        for (Map<String, Object> e : unranked) e.put("rank", 0);
        ranked.addAll(unranked);
        return ranked;
    }

    static Map<String, Object> entry(String uid, String caller, List<String> friendIds) {
        Map<String, Object> u = map(table("users").get(uid));
        Map<String, Object> data = map(u.get("userData"));
        List<Map<String, Object>> trips = userTrips(uid);
        Double score = score(trips);
        String name = str(data.get("name"));
        if (name == null) name = (str(data.getOrDefault("firstname", "")) + " " + str(data.getOrDefault("lastname", ""))).trim();
        return obj("id", uid, "name", name, "photo", Users.photoJson(u),
                "points", score == null ? 0 : Math.round(score), "rank", 0, "score", score == null ? 0.0 : score,
                "friend", friendIds.contains(uid) ? 1 : 0, "stats", stats(trips));
    }

    /** The part of the board that limit (default 10) and offset (default 0) ask for. */
    private static List<Map<String, Object>> page(List<Map<String, Object>> board, Req r) {
        int limit = paging(r, "limit", 10);
        int offset = paging(r, "offset", 0);
        if (offset >= board.size()) return new ArrayList<>();
        return new ArrayList<>(board.subList(offset, Math.min(board.size(), offset + limit)));
    }

    private static int paging(Req r, String name, int fallback) {
        String v = r.query.get(name);
        if (v == null) return fallback;
        try {
            int n = Integer.parseInt(v.trim());
            if (n >= 0) return n;
        } catch (NumberFormatException ignored) {
            // answered below
        }
        throw new Fail(400, name + " must be a whole number of 0 or more");
    }

    // ---- monthly summaries ----

    static Object summaries(Req r) {
        r.user();
        if (!"monthly".equals(r.seg(1)) || !r.method.equals("GET")) throw new Fail(404, "Not found");
        List<Map<String, Object>> trips = userTrips(r.uid);
        if (r.seg.length == 3) return month(r.uid, trips, yearMonth(r.seg[2], "date"));
        if (r.seg.length != 2) throw new Fail(404, "Not found");
        YearMonth end = r.query.get("end") != null ? yearMonth(r.query.get("end"), "end") : YearMonth.now(ZONE);
        YearMonth start = r.query.get("start") != null ? yearMonth(r.query.get("start"), "start") : end.minusMonths(11);
        if (start.isAfter(end)) throw new Fail(400, "start is after end");
        List<Object> list = new ArrayList<>();
        for (YearMonth m = start; !m.isAfter(end); m = m.plusMonths(1)) {
            Map<String, Object> s = month(r.uid, trips, m);
            if (num(s.get("trips")) > 0) list.add(s);
        }
        return list;
    }

    /** yyyy-MM, or the month of a yyyy-MM-dd date. */
    private static YearMonth yearMonth(String v, String name) {
        try {
            return YearMonth.parse(v.length() > 7 ? v.substring(0, 7) : v);
        } catch (RuntimeException e) {
            throw new Fail(400, name + " must be yyyy-MM");
        }
    }

    private static Map<String, Object> month(String uid, List<Map<String, Object>> all, YearMonth m) {
        List<Map<String, Object>> trips = new ArrayList<>();
        for (Map<String, Object> t : all) if (str(t.get("date")).startsWith(m.toString())) trips.add(t);
        Map<String, Object> stats = stats(trips);
        List<Map<String, Object>> vehicles = Users.vehiclesOf(uid);
        return obj("userId", uid, "vehicleId", vehicles.isEmpty() ? 0 : vehicles.get(0).get("vehicleId"),
                "date", m.toString(), "score", score(trips), "trips", trips.size(),
                "safeTrips", map(stats.get("trips")).get("safe"), "distance", stats.get("distance"),
                "duration", stats.get("duration"));
    }
}
