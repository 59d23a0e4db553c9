/*
 * Stand-in DriveMark API: insurers, the insurance profile, renewals with one quotation per insurer
 * computed from the stored vehicle profile, payment through a billing stand-in, and the monthly
 * personal accident cover. The billing stand-in always answers unpaid: only a test's own call of
 * markPaid(..) pays a bill.
 */
package standin.api;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.Https;

import static standin.api.Api.Fail;
import static standin.api.Api.Req;
import static standin.api.Api.arr;
import static standin.api.Api.dbl;
import static standin.api.Api.empty;
import static standin.api.Api.list;
import static standin.api.Api.map;
import static standin.api.Api.num;
import static standin.api.Api.obj;
import static standin.api.Api.round2;
import static standin.api.Api.str;
import static standin.api.Api.table;

public final class Insurance {
    static final String PENDING = "pending";
    static final String PAID = "paid";
    /** A renewal is quoted this many days before the current cover expires (and after it lapsed). */
    static final int RENEWAL_WINDOW_DAYS = 60;
    /** No-claim discount by years insured, as the Malaysian motor tariff steps it. */
    static final double[] NCD = {0, 25, 30, 38.33, 45, 55};
    static final double SST_PERCENT = 6;
    static final double STAMP_DUTY = 10;
    static final int[] WINDSCREEN = {500, 1000, 1500, 2000};
    private static final SecureRandom RANDOM = new SecureRandom();

    private Insurance() {}

    static Object handle(Req r) throws IOException {
        if (r.is("GET", 2) && "insurers".equals(r.seg[1])) {
            String country = r.query.getOrDefault("country", "MY");
            List<Object> answer = new ArrayList<>();
            for (Map<String, Object> i : insurers()) {
                if (country.equalsIgnoreCase(str(i.get("countryCode")))) {
                    answer.add(obj("id", i.get("id"), "name", i.get("name"), "has_pa", i.get("has_pa"),
                            "pinned", i.get("pinned"), "countryCode", i.get("countryCode")));
                }
            }
            return answer;
        }
        Map<String, Object> u = r.user();
        if (r.is("PUT", 2) && "profile".equals(r.seg[1])) {
            Map<String, Object> body = r.body();
            List<Map<String, Object>> vehicles = Users.vehiclesOf(r.uid);
            if (map(body.get("vehicle")) != null) {
                if (vehicles.isEmpty()) throw new Fail(422, "No vehicle to insure");
                vehicles.get(0).put("profile", Users.profile(map(body.get("vehicle"))));
            }
            if (map(body.get("user")) != null) Users.mergeUserData(u, map(body.get("user")));
            return Users.userJson(u, true);
        }
        if (!"renewals".equals(r.seg(1))) throw new Fail(404, "Not found");
        if (r.is("GET", 2)) {
            List<Object> answer = new ArrayList<>();
            for (Map<String, Object> renewal : renewals(r.uid)) {
                if (r.query.get("status") == null || r.query.get("status").equals(renewal.get("status"))) {
                    answer.add(renewalJson(renewal));
                }
            }
            return answer;
        }
        if ((r.is("PATCH", 4) || (r.is("POST", 5) && "pay".equals(r.seg[4])))) {
            Map<String, Object> renewal = null;
            for (Map<String, Object> x : renewals(r.uid)) if (str(x.get("id")).equals(r.seg[2])) renewal = x;
            if (renewal == null) throw new Fail(404, "No such renewal");
            if (PAID.equals(renewal.get("status"))) throw new Fail(409, "This renewal is already paid");
            Map<String, Object> insurer = insurerByCode(r.seg[3]);
            if (insurer == null) throw new Fail(404, "No quotation from insurer " + r.seg[3]);
            Map<String, Object> choice = choice(renewal, insurer, r.body());
            map(renewal.get("choices")).put(r.seg[3], choice);
            Map<String, Object> quotation = quotation(renewal, insurer);
            if (r.method.equals("PATCH")) return quotation;
            return pay(r.uid, renewal, quotation);
        }
        throw new Fail(404, "Not found");
    }

    // ---- insurers ----

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> insurers() {
        return (List<Map<String, Object>>) (List<?>) arr(Api.data("insurers.json"));
    }

    static Map<String, Object> insurerByCode(String code) {
        for (Map<String, Object> i : insurers()) if (code.equals(i.get("code"))) return i;
        return null;
    }

    // ---- renewals ----

    /**
     * The caller's renewals, newest first: those kept (paid or pending) and, for a vehicle whose
     * profile is complete and whose cover expires within the window, the pending one for that expiry.
     */
    static List<Map<String, Object>> renewals(String uid) {
        List<Map<String, Object>> all = list("renewals");
        for (Map<String, Object> v : Users.vehiclesOf(uid)) {
            Map<String, Object> p = map(v.get("profile"));
            Map<String, Object> cover = p == null ? null : map(p.get("insurance"));
            LocalDate expiry = cover == null ? null : date(str(cover.get("expiredBy")));
            if (expiry == null || num(p.get("modelId")) == 0 || num(p.get("year")) == 0
                    || expiry.isAfter(LocalDate.now(Scores.ZONE).plusDays(RENEWAL_WINDOW_DAYS))) continue;
            boolean known = false;
            for (Map<String, Object> x : all) {
                known |= v.get("vehicleId").equals(x.get("vehicleId")) && expiry.toString().equals(x.get("expiredBy"));
            }
            if (!known) {
                all.add(obj("id", Api.next("renewal"), "userId", uid, "vehicleId", v.get("vehicleId"),
                        "expiredBy", expiry.toString(), "status", PENDING, "choices", new LinkedHashMap<String, Object>()));
            }
        }
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> x : all) if (uid.equals(x.get("userId"))) mine.add(x);
        mine.sort(Comparator.comparingLong(x -> -num(x.get("id"))));
        return mine;
    }

    private static Map<String, Object> renewalJson(Map<String, Object> renewal) {
        List<Object> quotations = new ArrayList<>();
        if (PAID.equals(renewal.get("status"))) {
            quotations.add(renewal.get("paidQuotation"));
        } else {
            Map<String, Object> user = map(table("users").get(renewal.get("userId")));
            String country = str(map(user.get("userData")).get("country"));
            for (Map<String, Object> i : insurers()) {
                if (i.get("code") != null && (country == null || countryName(str(i.get("countryCode"))).equalsIgnoreCase(country))) {
                    quotations.add(quotation(renewal, i));
                }
            }
        }
        return obj("id", renewal.get("id"), "status", renewal.get("status"), "quotations", quotations);
    }

    private static String countryName(String code) {
        return new java.util.Locale("", code).getDisplayCountry(java.util.Locale.ENGLISH);
    }

    /** What the caller chose (UpdateQuotation), checked against the insurer's options. */
    private static Map<String, Object> choice(Map<String, Object> renewal, Map<String, Object> insurer, Map<String, Object> body) {
        Map<String, Object> options = map(map(quotation(renewal, insurer).get("quotation")).get("options"));
        long sum = num(body.get("sum_covered"));
        boolean offered = false;
        for (Object o : arr(options.get("sum_covered"))) offered |= num(map(o).get("sum_covered")) == sum;
        if (!offered) throw new Fail(422, "Sum covered " + sum + " is not offered");
        Map<String, Object> addons = map(body.get("addons"));
        if (addons == null) addons = new LinkedHashMap<>();
        boolean flood = Boolean.TRUE.equals(addons.get("flood"));
        boolean extended = Boolean.TRUE.equals(addons.get("extended_flood"));
        if (flood && extended) throw new Fail(422, "Choose flood or extended flood, not both");
        long windscreen = num(addons.get("windscreen"));
        boolean tier = windscreen == 0;
        for (int w : WINDSCREEN) tier |= w == windscreen;
        if (!tier) throw new Fail(422, "Windscreen cover " + windscreen + " is not offered");
        return obj("sum", sum, "flood", flood, "extended", extended, "windscreen", windscreen);
    }

    /**
     * One insurer's quotation (InsuranceQuotation) for the vehicle of a renewal: the market value of
     * its model and age sets the sums covered offered; the premium follows the insurer's tariff; the
     * no-claim discount follows the years insured and the rebate the vehicle's DriveMark score.
     */
    static Map<String, Object> quotation(Map<String, Object> renewal, Map<String, Object> insurer) {
        Map<String, Object> vehicle = map(table("vehicles").get(str(renewal.get("vehicleId"))));
        Map<String, Object> profile = map(vehicle.get("profile"));
        Map<String, Object> model = Users.entry("models", num(profile.get("modelId")));
        int years = Math.max(0, LocalDate.now(Scores.ZONE).getYear() - (int) num(profile.get("year")));
        long market = thousands(num(model == null ? 0 : model.get("price")) * Math.max(0.3, Math.pow(0.9, years)));

        List<Object> windscreens = new ArrayList<>();
        for (int w : WINDSCREEN) windscreens.add(obj("price", round2(w * 0.15), "sum_covered", w));
        List<Object> sums = new ArrayList<>();
        List<Long> offered = new ArrayList<>();
        for (double f : new double[] {0.9, 0.95, 1.0, 1.05, 1.1}) {
            long s = thousands(market * f);
            if (!offered.contains(s) && s > 0) {
                offered.add(s);
                sums.add(sumCovered(insurer, s));
            }
        }

        Double score = Scores.score(Scores.vehicleTrips(vehicle));
        double rebate = score == null ? 0 : score >= 90 ? 15 : score >= 80 ? 10 : score >= 70 ? 5 : 0;
        double ncd = NCD[Math.min(years, NCD.length - 1)];
        double cashback = dbl(insurer.get("cashback"));

        Map<String, Object> chosen = map(map(renewal.get("choices")).get(str(insurer.get("code"))));
        long sum = chosen == null ? market : num(chosen.get("sum"));
        boolean flood = chosen != null && Boolean.TRUE.equals(chosen.get("flood"));
        boolean extended = chosen != null && Boolean.TRUE.equals(chosen.get("extended"));
        long windscreen = chosen == null ? 0 : num(chosen.get("windscreen"));

        double basic = premium(insurer, sum);
        double extra = flood ? round2(sum * 0.005) : extended ? round2(sum * 0.008) : 0;
        double wsPrice = round2(windscreen * 0.15);
        double addOn = wsPrice > 0 ? round2(extra * 0.9) : extra;
        double gross = basic - ncd / 100 * basic + addOn + wsPrice;
        double afterRebate = gross - rebate / 100 * gross;
        double sst = SST_PERCENT / 100 * afterRebate;
        double total = round2(afterRebate + sst + STAMP_DUTY);

        Map<String, Object> addons = new LinkedHashMap<>();
        if (flood) addons.put("flood", obj("price", addOn, "covered", true));
        if (extended) addons.put("extended_flood", obj("price", addOn, "covered", true));
        if (windscreen > 0) addons.put("windscreen", obj("price", wsPrice, "covered", windscreen));
        Map<String, Object> proposed = obj("sum_covered", sum,
                "contribution", obj("basic", basic, "gross", round2(gross), "after_rebate", round2(afterRebate)),
                "amount", obj("total", total, "cashback", round2(cashback / 100 * total),
                        "ncd", round2(ncd / 100 * basic), "sst", round2(sst)),
                "addons", addons);
        Map<String, Object> q = obj("options", obj("addons", obj("windscreen", windscreens,
                        "flood", round2(market * 0.005), "extended_flood", round2(market * 0.008)), "sum_covered", sums),
                "proposed", proposed, "stamp_duty", STAMP_DUTY, "ncd_percent", ncd, "sst_percent", SST_PERCENT,
                "rebate_percent", rebate, "cashback_percent", cashback, "sum_covered", sumCovered(insurer, sum));
        LocalDate ends = date(str(renewal.get("expiredBy"))).plusYears(1);
        return obj("insurer_code", insurer.get("code"), "ends_at", ends + " 00:00:00", "quotation", q);
    }

    private static Map<String, Object> sumCovered(Map<String, Object> insurer, long sum) {
        return obj("price", premium(insurer, sum), "sum_covered", sum,
                "addons", obj("flood", round2(sum * 0.005), "extended_flood", round2(sum * 0.008)));
    }

    /** The insurer's basic premium: a base for the first thousand, a rate for each further thousand. */
    private static double premium(Map<String, Object> insurer, long sum) {
        return round2(dbl(insurer.get("base")) + dbl(insurer.get("rate")) * Math.max(0, sum / 1000.0 - 1));
    }

    private static long thousands(double value) {
        return Math.round(value / 1000) * 1000;
    }

    private static LocalDate date(String s) {
        try {
            return s == null ? null : LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s);
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- payment and the billing stand-in ----

    private static Object pay(String uid, Map<String, Object> renewal, Map<String, Object> quotation) {
        String id = Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE);
        Map<String, Object> q = map(quotation.get("quotation"));
        Map<String, Object> proposed = map(q.get("proposed"));
        table("bills").put(id, obj("id", id, "userId", uid, "renewalId", renewal.get("id"),
                "insurerCode", quotation.get("insurer_code"), "quotation", quotation,
                "total", map(proposed.get("amount")).get("total"), "paid", false, "createdAt", Api.now()));
        return obj("pay_url", Api.BASE + "/billing/bills/" + id, "completion_url", Api.BASE + "/billing/completed/" + id,
                "stamp_duty", q.get("stamp_duty"), "ncd_percent", q.get("ncd_percent"), "sst_percent", q.get("sst_percent"),
                "rebate_percent", q.get("rebate_percent"), "cashback_percent", q.get("cashback_percent"),
                "proposed", proposed);
    }

    /**
     * GET /billing/bills/{id}: the payment page, which sends the browser on to the completion URL
     * with the bill's state; GET /billing/completed/{id}: the page shown at the end.
     */
    static void billing(HttpExchange ex) throws IOException {
        String[] p = ex.getRequestURI().getPath().split("/");
        Map<String, Object> bill = null;
        if (p.length == 4) {
            synchronized (Api.store()) {
                bill = map(table("bills").get(p[3]));
            }
        }
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        if (bill == null || !ex.getRequestMethod().equals("GET")) {
            Https.send(ex, 404, "<html><body>No such bill</body></html>");
        } else if (p[2].equals("bills")) {
            ex.getResponseHeaders().set("Location", Api.BASE + "/billing/completed/" + bill.get("id")
                    + "?billplz[id]=" + bill.get("id") + "&billplz[paid]=" + bill.get("paid"));
            Https.send(ex, 302, "");
        } else {
            Https.send(ex, 200, "<html><body>RM " + bill.get("total") + (Boolean.TRUE.equals(bill.get("paid"))
                    ? " paid" : " not paid") + "</body></html>");
        }
    }

    /**
     * For tests only: pays the bill of this id or pay/completion URL, as a real payment would. The
     * renewal becomes paid with the quotation that was paid.
     */
    public static void markPaid(String billOrUrl) {
        String id = billOrUrl.substring(billOrUrl.lastIndexOf('/') + 1);
        synchronized (Api.store()) {
            Map<String, Object> bill = map(table("bills").get(id));
            if (bill == null) throw new IllegalArgumentException("no bill " + id);
            bill.put("paid", true);
            for (Map<String, Object> r : list("renewals")) {
                if (r.get("id").equals(bill.get("renewalId"))) {
                    r.put("status", PAID);
                    r.put("paidQuotation", bill.get("quotation"));
                    r.put("paidAt", Api.now());
                }
            }
        }
    }

    // ---- personal accident ----

    static final String[] PA_USER_FIELDS = {"fullname", "icNo", "birthday", "email", "phoneCountryCode", "phoneNumber",
            "line1", "city", "state", "postcode", "country"};
    static final String[] PA_BENEFICIARY_FIELDS = {"fullname", "icNo", "phoneNumber", "relationship"};

    static Object personalAccidents(Req r) throws IOException {
        Map<String, Object> u = r.user();
        if (!"policies".equals(r.seg(1)) || !"monthly".equals(r.seg(2))) throw new Fail(404, "Not found");
        YearMonth now = YearMonth.now(Scores.ZONE);
        if (r.is("GET", 4) && "current".equals(r.seg[3])) return policy(r.uid, now);
        if (r.is("GET", 4) && "previous".equals(r.seg[3])) return policy(r.uid, now.minusMonths(1));
        if (!r.is("POST", 3)) throw new Fail(404, "Not found");

        Map<String, Object> body = r.body();
        String status = str(policy(r.uid, now).get("status"));
        if (!"claimable".equals(status)) {
            throw new Fail(422, "inactive".equals(status) ? "No vehicle is covered this month" : "This month's cover is already claimed");
        }
        Map<String, Object> insurer = null;
        for (Map<String, Object> i : insurers()) if (num(i.get("id")) == num(body.get("insurerId"))) insurer = i;
        if (insurer == null || !Boolean.TRUE.equals(insurer.get("has_pa"))) throw new Fail(422, "Choose an insurer that offers personal accident cover");
        Map<String, Object> user = map(body.get("user")) == null ? new LinkedHashMap<>() : map(body.get("user"));
        Map<String, Object> beneficiary = map(body.get("beneficiary")) == null ? new LinkedHashMap<>() : map(body.get("beneficiary"));
        List<String> missing = new ArrayList<>();
        for (String f : PA_USER_FIELDS) if (empty(user.get(f))) missing.add(f);
        for (String f : PA_BENEFICIARY_FIELDS) if (empty(beneficiary.get(f))) missing.add("beneficiary " + f);
        if (!missing.isEmpty()) throw new Fail(422, "Missing: " + String.join(", ", missing));
        Users.mergeUserData(u, user);

        LocalDate start = LocalDate.now(Scores.ZONE).plusDays(1);
        Map<String, Object> previous = claim(r.uid, now.minusMonths(1));
        if (previous != null && !date(str(previous.get("endDate"))).isBefore(start)) {
            start = date(str(previous.get("endDate"))).plusDays(1);
        }
        list("claims").add(obj("id", Api.next("claim"), "userId", r.uid, "month", now.toString(),
                "insurerId", insurer.get("id"), "packageId", 1, "beneficiary", beneficiary, "claimedAt", Api.now(),
                "createdAt", Api.now(), "startDate", start.toString(), "endDate", start.plusMonths(1).minusDays(1).toString()));
        return policy(r.uid, now);
    }

    private static Map<String, Object> claim(String uid, YearMonth month) {
        for (Map<String, Object> c : list("claims")) {
            if (uid.equals(c.get("userId")) && month.toString().equals(c.get("month"))) return c;
        }
        return null;
    }

    /**
     * A month's policy: claimed (cover not yet started), active, or inactive once over; unclaimed
     * months are claimable (this month) or unclaimed (past) for a user with a vehicle, else inactive.
     */
    static Map<String, Object> policy(String uid, YearMonth month) {
        Map<String, Object> c = claim(uid, month);
        LocalDate today = LocalDate.now(Scores.ZONE);
        if (c != null) {
            Map<String, Object> p = new LinkedHashMap<>(c);
            p.remove("month");
            p.put("status", today.isBefore(date(str(c.get("startDate")))) ? "claimed"
                    : today.isAfter(date(str(c.get("endDate")))) ? "inactive" : "active");
            return p;
        }
        boolean covered = false;
        for (Map<String, Object> v : Users.vehiclesOf(uid)) {
            covered |= !date(str(v.get("createdAt"))).isAfter(month.atEndOfMonth());
        }
        String status = !covered ? "inactive" : month.equals(YearMonth.now(Scores.ZONE)) ? "claimable" : "unclaimed";
        return obj("userId", uid, "status", status);
    }
}
