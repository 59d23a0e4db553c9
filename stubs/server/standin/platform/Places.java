/*
 * Stand-in Platform API: reverse address lookup, the nearest named place of places.csv (kept
 * beside this file: name,sublocality,locality,latitude,longitude per line).
 */
package standin.platform;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Places {
    private static List<String> lines;

    private Places() {}

    static synchronized Map<String, Object> nearest(double latitude, double longitude) {
        String[] best = null;
        double bestDistance = Double.MAX_VALUE;
        for (String line : lines()) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.split(",");
            double d = metres(latitude, longitude, Double.parseDouble(f[3]), Double.parseDouble(f[4]));
            if (d < bestDistance) {
                bestDistance = d;
                best = f;
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        if (best != null) {
            m.put("address", best[0] + ", " + best[1] + ", " + best[2]);
            m.put("street_name", best[0]);
            m.put("sublocality", best[1]);
            m.put("locality", best[2]);
        }
        return m;
    }

    private static List<String> lines() {
        if (lines == null) {
            // the project root: ${standin.res} is <root>/src/main/res
            String res = System.getProperty("standin.res");
            File root = res != null ? new File(res).getAbsoluteFile().getParentFile().getParentFile().getParentFile() : new File(".");
            try {
                lines = Files.readAllLines(new File(root, "stubs/server/standin/platform/places.csv").toPath(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return lines;
    }

    /** Great-circle distance (haversine). */
    private static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
