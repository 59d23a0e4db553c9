/*
 * Stand-in servers: starts every stand-in once per JVM, before any Robolectric sandbox exists
 * (the flag lives in System properties, since Robolectric loads test classes once per sandbox).
 * Each stand-in registers its routes on the one HTTPS listener (Https) here.
 */
package standin;

public final class StandIns {
    private StandIns() {}

    public static synchronized void start() {
        if (System.getProperty("standin.started") != null) return;
        try {
            Https.start(443);
            standin.beacon.BeaconServer.start(60001, "production_beacon_secret");
            standin.beacon.BeaconServer.start(55028, "carbon_beacon_secret");
            standin.platform.PlatformApi.start();
            standin.api.Api.register();
            standin.branch.BranchApi.start();
        } catch (Exception e) {
            throw new IllegalStateException("stand-in servers could not start", e);
        }
        System.setProperty("standin.started", "true");
    }
}
