/*
 * Stand-in backend (not the real service): the endpoints of part 'map' - branches and vehicles
 * near a point (base data, hot data), branch detail, the vehicles of a branch, valuation rules and
 * the cost estimate, booking (with the deposit and pre-authorisation answers), the sidebar, the
 * quick guide and the adverts, a branch's pictures, a vehicle model's wizard pictures and the test
 * drive agreement. Branches, vehicles, valuation packages and adverts come from
 * stubs/backend/seed.json (or the file the system property rental.seed names); bookings and
 * pre-authorisations are kept here. Pictures, advert pages and agreements are files of
 * MoreEndpoints' file server: a branch's pictures as the seed names them, a car model's picture
 * models/{vehicleModelId}.png, its wizard pictures wizard/{vehicleModelId}-{n}.png.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import static backend.NetEndpoints.list;
import static backend.NetEndpoints.map;

public final class MapEndpoints {

    /** The system property naming the seed file; default stubs/backend/seed.json under the working directory or a parent. */
    public static final String SEED_PROPERTY = "rental.seed";

    public static final int CODE_NOT_AUTHENTICATED = 91004;
    public static final int CODE_UNFINISHED_ORDER = 91002;
    public static final int CODE_NOT_ENOUGH_DEPOSIT = 91008;
    public static final int CODE_OCCUPIED = 91009;
    public static final int CODE_PRE_AUTH_PENDING = 76202;
    public static final int CODE_NO_DATA = 5;

    /** Branches by id, as in the seed (keys as in seed.json). */
    public static final Map<String, JsonObject> BRANCHES = Collections.synchronizedMap(new LinkedHashMap<String, JsonObject>());
    /** Vehicles by id, as in the seed; a booked vehicle leaves its branch (rentalShopId becomes ""). */
    public static final Map<String, JsonObject> VEHICLES = Collections.synchronizedMap(new LinkedHashMap<String, JsonObject>());
    /** Valuation packages by id. */
    public static final Map<String, JsonObject> VALUATIONS = Collections.synchronizedMap(new LinkedHashMap<String, JsonObject>());
    /** Adverts, in order. */
    public static final List<JsonObject> ADVERTS = Collections.synchronizedList(new ArrayList<JsonObject>());

    /** The deposit a booking needs (yuan) unless the user has paid it (UserEndpoints.depositStatus 1). */
    public static volatile String requiredDeposit = "500.00";
    /** Orders made by booking: id -> {orderId, vehicleId, rentalShopId, userId, phoneNo, status, createdAt}. */
    public static final Map<String, Map<String, Object>> ORDERS = Collections.synchronizedMap(new LinkedHashMap<String, Map<String, Object>>());
    /** Pre-authorisations asked for: preOrderId -> {preOrderId, vehicleId, amount, userId}. */
    public static final Map<String, Map<String, Object>> PRE_ORDERS = Collections.synchronizedMap(new LinkedHashMap<String, Map<String, Object>>());
    /** Pre-authorisations that were paid; only a test's own call puts an id here. */
    public static final List<String> PAID_PRE_ORDERS = Collections.synchronizedList(new ArrayList<String>());

    private static final AtomicLong ids = new AtomicLong(5000);

    static {
        reset();
    }

    private MapEndpoints() {
    }

    /** Reads the seed again and forgets bookings and pre-authorisations. */
    public static synchronized void reset() {
        BRANCHES.clear();
        VEHICLES.clear();
        VALUATIONS.clear();
        ADVERTS.clear();
        ORDERS.clear();
        PRE_ORDERS.clear();
        PAID_PRE_ORDERS.clear();
        requiredDeposit = "500.00";
        JsonObject seed = readSeed();
        for (JsonElement e : seed.getAsJsonArray("valuations")) VALUATIONS.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("branches")) BRANCHES.put(str(e.getAsJsonObject(), "rentalShopId"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("vehicles")) VEHICLES.put(str(e.getAsJsonObject(), "vehicleId"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("adverts")) ADVERTS.add(e.getAsJsonObject());
    }

    private static JsonObject readSeed() {
        String path = System.getProperty(SEED_PROPERTY);
        File file = path != null ? new File(path) : null;
        // Without the property: stubs/backend/seed.json under the working directory or one of its parents.
        for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); file == null && dir != null; dir = dir.getParentFile()) {
            File candidate = new File(dir, "stubs/backend/seed.json");
            if (candidate.isFile()) file = candidate;
        }
        if (file == null) file = new File("stubs/backend/seed.json");
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stand-in backend: cannot read the seed " + file.getAbsolutePath(), e);
        }
    }

    static void register(StubBackend backend) {
        // 网点基础数据：一个城市的全部网点
        backend.on("GET", "/hkr-bff-rental/api/v1/rental_shops/base_data", r -> {
            List<Object> payload = new ArrayList<>();
            for (JsonObject b : branchesOf(r.param("cityId"))) payload.add(baseData(b));
            return StubBackend.ok(payload);
        });

        // 网点热数据：每个网点的可用车辆数
        backend.on("GET", "/hkr-bff-rental/api/v1/rental_shops/hot_data", r -> {
            List<Object> payload = new ArrayList<>();
            for (JsonObject b : branchesOf(r.param("cityId"))) payload.add(hotData(b));
            return StubBackend.ok(payload);
        });

        backend.on("GET", "/hkr-bff-rental/api/v1/rental_shop/rentalShopId={rentalShopId}/hot_data", r -> {
            JsonObject b = BRANCHES.get(r.param("rentalShopId"));
            if (b == null) return StubBackend.fail(CODE_NO_DATA, "没有数据");
            Map<String, Object> p = hotData(b);
            p.put("redPacketsContent", new ArrayList<>());
            p.put("vehicleRemindTime", 0);
            p.put("vehicleRemindId", "");
            return StubBackend.ok(p);
        });

        // 停车中的订单用的网点热数据：可用车位
        backend.on("GET", "/hkr-bff-rental/api/v1/rental_shops/park_hot_data", r -> {
            List<Object> payload = new ArrayList<>();
            for (JsonObject b : branchesOf(r.param("cityId"))) {
                payload.add(map("rentalShopId", str(b, "rentalShopId"), "parkNum", num(b, "carportTotalCount").intValue() - vehiclesOf(str(b, "rentalShopId")).size()));
            }
            return StubBackend.ok(payload);
        });

        // 网点车辆列表
        backend.on("GET", "/hkr-bff-rental/api/v2/vehicles", r -> {
            List<Object> payload = new ArrayList<>();
            for (JsonObject v : vehiclesOf(r.param("rentalShopId"))) payload.add(vehicleDetail(v));
            return StubBackend.ok(payload);
        });

        // 网点详情
        backend.on("GET", "/hkr-bff-rental/reservation/api/v1/rental_shop/{id}", r -> {
            JsonObject b = BRANCHES.get(r.param("id"));
            if (b == null) return StubBackend.fail(CODE_NO_DATA, "没有数据");
            List<Object> rails = new ArrayList<>();
            for (JsonElement p : b.getAsJsonArray("rail")) {
                rails.add(map("id", "", "rentalShopId", str(b, "rentalShopId"),
                        "latitude", String.valueOf(p.getAsJsonArray().get(0).getAsDouble()),
                        "longitude", String.valueOf(p.getAsJsonArray().get(1).getAsDouble())));
            }
            boolean same = num(b, "returnFlag").intValue() == 1;
            return StubBackend.ok(map(
                    "rentalShopId", Long.parseLong(str(b, "rentalShopId")),
                    "name", str(b, "name"), "address", str(b, "address"),
                    "latitude", num(b, "latitude"), "longitude", num(b, "longitude"),
                    "cityId", str(b, "cityId"), "status", num(b, "status"), "onlineType", num(b, "onlineType"),
                    "bookPicUrl", "", "returnPicUrl", "", "dispatchRuleFlag", "0", "redPacketsSendPickUp", 0,
                    "railList", rails,
                    "returnFlag", num(b, "returnFlag"), "returnFlagDes", same ? "本网点可还车" : "需还至其他网点",
                    "dispatchSupportFlag", num(b, "dispatchSupportFlag"),
                    "dispatchFeeTagDes", num(b, "dispatchSupportFlag").intValue() == 1 ? "支持调度" : "",
                    "shopActivityStyleTags", new ArrayList<>(), "shopPictures", pictures(b),
                    "bookTipBasePicUrl", "", "bookTipType", 0, "bookTipName", "", "bookTipDescription", "",
                    "dispatchBilling", "", "dispatchContentList", new ArrayList<>(),
                    "shopDetailDes", str(b, "description")));
        });

        // 计费套餐：车辆当前可选的套餐
        backend.on("GET", "/hkr-bff-rental/api/v1/valuations", r -> {
            JsonObject v = null;
            for (JsonObject candidate : vehicles()) {
                if (candidate.getAsJsonArray("valuations").toString().contains("\"" + r.param("valuationPackageId") + "\"")) {
                    v = candidate;
                    break;
                }
            }
            return StubBackend.ok(list(map("valuationRulesName", "计费规则", "description", "",
                    "valuationRuleVOS", v == null ? new ArrayList<>() : valuationRules(v))));
        });

        // 费用预估
        backend.on("GET", "/hkr-bff-rental/api/v1/costs/estimated", r -> {
            JsonObject v = VEHICLES.get(r.param("vehicleId"));
            JsonObject valuation = VALUATIONS.get(r.param("valuationId"));
            if (v == null || valuation == null) return StubBackend.fail(91018, "获取计价规则失败");
            return StubBackend.ok(estimate(v, valuation, r.param("time"), r.param("mileage"), "1".equals(r.param("aerUseFlag"))));
        });

        // 用车须知：上一个订单的预授权状态
        backend.on("GET", "/hkr-app-bff/api/v1/orders/last/prelicesing", r -> StubBackend.ok(map("aliPayPrelicesingFlag", 0)));

        // 行程规划最大距离（米）
        backend.on("GET", "/hkr-bff-rental/api/v1/journey_plan_conf/max_range", r -> StubBackend.ok(map("maxRange", 50000)));

        // 租车
        backend.on("POST", "/hkr-os/api/v5/order/book", r -> book(r, false));
        backend.on("POST", "/hkr-os/api/v5/order/book/scan", r -> book(r, false));

        // 预授权租车：押金不足时改用预授权，支付由支付宝完成
        backend.on("POST", "/hkr-os/api/v5/order/prelicensing", r -> book(r, true));

        // 预授权确认：只有已支付的预授权才生成订单
        backend.on("POST", "/hkr-os/api/v5/order/prelicensing/pre_order_id={preOrderId}/confirm", r -> {
            Map<String, Object> pre = PRE_ORDERS.get(r.param("preOrderId"));
            if (pre == null) return StubBackend.fail(CODE_NO_DATA, "没有数据");
            if (!PAID_PRE_ORDERS.contains(r.param("preOrderId"))) return StubBackend.fail(CODE_PRE_AUTH_PENDING, "预授权处理中");
            JsonObject v = VEHICLES.get(String.valueOf(pre.get("vehicleId")));
            if (v == null || str(v, "rentalShopId").isEmpty()) return StubBackend.fail(CODE_OCCUPIED, "抱歉，已经被其他人抢先预约了");
            Map<String, Object> order = newOrder(v, String.valueOf(pre.get("userId")));
            return StubBackend.ok(map("orderId", order.get("orderId"), "preOrderId", pre.get("preOrderId"),
                    "signedStr", "", "amount", pre.get("amount")));
        });

        // 侧边栏：活动 only in a city that has adverts; none for a city out of service (1 is nationwide)
        backend.on("GET", "/hkr-bff-user/api/v2/map/sidebar", r -> {
            if (!"1".equals(r.param("cityId")) && NetEndpoints.city(r.param("cityId")) == null) return StubBackend.fail(CODE_NO_DATA, "没有数据");
            List<Object> vertical = new ArrayList<>();
            if (!advertsOf(r.param("cityId")).isEmpty()) vertical.add(sliderItem("活动", "1007004000"));
            vertical.add(sliderItem("更多", "1005001000"));
            return StubBackend.ok(map(
                    "userInfoData", map("userAvatar", UserEndpoints.avatarUrl, "nickName", UserEndpoints.nickName),
                    "horizontalListData", list(
                            sliderItem("我的订单", "1016001000"),
                            sliderItem("钱包", "1014001000")),
                    "verticalListData", vertical));
        });

        // 首页快捷引导：没有
        backend.on("GET", "/hkr-bff-user/api/v2/guide/quick", r -> StubBackend.fail(CODE_NO_DATA, "没有数据"));

        // 活动列表（插屏广告接口）
        backend.on("GET", "/hkr-app-bff/api/v1/advertising/info/interstitial", r -> {
            List<Object> payload = new ArrayList<>();
            for (JsonObject ad : advertsOf(r.param("cityId"))) {
                // The advert's page is a file of the file server, by the seed's pageLink.
                String link = MoreEndpoints.file(str(ad, "pageLink"));
                payload.add(map("adId", str(ad, "adId"),
                        "adContent", list(str(ad, "image")),
                        "target", map("name", str(ad, "title"), "pageLink", link, "pageCode", "", "type", 2, "loginFlag", 0),
                        "share", map("title", str(ad, "title"), "description", str(ad, "description"), "image", str(ad, "image"))));
            }
            return StubBackend.ok(payload);
        });

        // 网点全景图片
        backend.on("GET", "/hkr-mn/api/v1/rental_shops/{id}/pictures", r -> {
            JsonObject b = BRANCHES.get(r.param("id"));
            return b == null ? StubBackend.fail(CODE_NO_DATA, "没有数据") : StubBackend.ok(pictures(b));
        });

        // 车型用车引导图片：a model that some vehicle has gets two
        backend.on("GET", "/hkr-fe/api/v1/vehicle_modes/{vehicleModeId}/wizard_pics", r -> {
            List<Object> payload = new ArrayList<>();
            for (JsonObject v : vehicles()) {
                if (!str(v, "vehicleModelId").equals(r.param("vehicleModeId"))) continue;
                for (int i = 1; i <= 2; i++) {
                    payload.add(map("vehicleModelId", r.param("vehicleModeId"), "serialNumber", String.valueOf(i),
                            "picturesWizardUrl", MoreEndpoints.file("wizard/" + r.param("vehicleModeId") + "-" + i + ".png")));
                }
                break;
            }
            return StubBackend.ok(payload);
        });

        // 深度试驾用户服务协议
        backend.on("GET", "/carsale-bff-app/carsale/testdrive/protocol", r ->
                StubBackend.ok(list(MoreEndpoints.file("docs/test-drive-service-agreement.pdf"))));
    }

    /** The branch's pictures, as addresses on the file server. */
    private static List<Object> pictures(JsonObject b) {
        List<Object> out = new ArrayList<>();
        JsonArray pictures = b.getAsJsonArray("pictures");
        if (pictures == null) return out;
        for (int i = 0; i < pictures.size(); i++) {
            out.add(map("sort", i, "url", MoreEndpoints.file(pictures.get(i).getAsString())));
        }
        return out;
    }

    /** The adverts of a city (all of them without one), in order. */
    private static List<JsonObject> advertsOf(String cityId) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (ADVERTS) {
            for (JsonObject ad : ADVERTS) {
                if (cityId == null || cityId.equals(str(ad, "cityId"))) out.add(ad);
            }
        }
        return out;
    }

    private static Map<String, Object> sliderItem(String title, String pageCode) {
        return map("title", title, "icon", "",
                "target", map("type", 1, "pageCode", pageCode, "pageLink", "", "loginFlag", 1),
                "action", map("id", pageCode, "type", 1));
    }

    /** A booking: needs a user who passed authentication, no unfinished order and the deposit (or a pre-authorisation). */
    private static Object book(StubBackend.Request r, boolean preAuth) {
        String user = NetEndpoints.userOf(r);
        if (user == null || user.isEmpty()) {
            user = UserEndpoints.userId;
        }
        if (user == null || UserEndpoints.idCardAuditFlag != 1 || UserEndpoints.drivingLicenseAuditFlag != 1) {
            return StubBackend.fail(CODE_NOT_AUTHENTICATED, "您还没有完成身份认证");
        }
        JsonObject v = VEHICLES.get(r.param("vehicleId"));
        if (v == null || str(v, "rentalShopId").isEmpty()) {
            return StubBackend.fail(CODE_OCCUPIED, "抱歉，已经被其他人抢先预约了");
        }
        synchronized (ORDERS) {
            for (Map<String, Object> o : ORDERS.values()) {
                if (user.equals(o.get("userId")) && "booked".equals(o.get("status"))) {
                    return StubBackend.fail(CODE_UNFINISHED_ORDER, "您有未完成的订单");
                }
            }
        }
        boolean depositPaid = UserEndpoints.depositStatus == 1 || new BigDecimal(requiredDeposit).signum() == 0;
        if (preAuth) {
            String preOrderId = "pre-" + ids.incrementAndGet();
            PRE_ORDERS.put(preOrderId, map("preOrderId", preOrderId, "vehicleId", str(v, "vehicleId"), "amount", requiredDeposit, "userId", user));
            return StubBackend.ok(map("orderId", "", "exceptionCode", 0, "preOrderId", preOrderId,
                    "amount", requiredDeposit, "signedStr", "stand-in:" + preOrderId));
        }
        if (!depositPaid) {
            return StubBackend.envelope(CODE_NOT_ENOUGH_DEPOSIT, "您的保证金不足",
                    map("shortMoney", requiredDeposit, "prelicensingSupport", "1", "orderId", ""));
        }
        Map<String, Object> order = newOrder(v, user);
        return StubBackend.ok(map("shortMoney", "", "orderId", order.get("orderId"),
                "rentalOrder", map("orderId", order.get("orderId"), "vehicleId", str(v, "vehicleId"),
                        "orderStatus", 1, "bookTime", order.get("createdAt"))));
    }

    private static Map<String, Object> newOrder(JsonObject v, String user) {
        String orderId = "ord-" + ids.incrementAndGet();
        Map<String, Object> order = map("orderId", orderId, "vehicleId", str(v, "vehicleId"),
                "rentalShopId", str(v, "rentalShopId"), "userId", user, "phoneNo", UserEndpoints.phone,
                "status", "booked", "createdAt", System.currentTimeMillis());
        ORDERS.put(orderId, order);
        v.addProperty("rentalShopId", "");
        return order;
    }

    /**
     * 费用预估：time in minutes, mileage in km. The package's hours are included in its price; the
     * rest goes by the minute; kilometres always count. The charge is at least the minimum charge;
     * the worry-free cover costs its unit price per started hour when chosen.
     */
    public static Map<String, Object> estimate(JsonObject vehicle, JsonObject valuation, String time, String mileage, boolean aer) {
        BigDecimal minutes = decimal(time);
        BigDecimal km = decimal(mileage);
        BigDecimal perMinute = valuation.get("perMinute").getAsBigDecimal();
        BigDecimal perKm = valuation.get("perKm").getAsBigDecimal();
        BigDecimal included = BigDecimal.valueOf(num(valuation, "hours").intValue() * 60L);
        BigDecimal packagePrice = valuation.get("packagePrice").getAsBigDecimal();
        BigDecimal extraMinutes = minutes.subtract(included).max(BigDecimal.ZERO);
        BigDecimal timeCost = packagePrice.add(extraMinutes.multiply(perMinute));
        BigDecimal mileageCost = km.multiply(perKm);
        BigDecimal rentalCost = timeCost.add(mileageCost);
        BigDecimal minimum = valuation.get("minimumCharge").getAsBigDecimal();
        BigDecimal charged = rentalCost.max(minimum);
        BigDecimal aerCost = BigDecimal.ZERO;
        if (aer && num(vehicle, "aerSupport").intValue() == 1) {
            long hours = Math.max(1, (minutes.longValue() + 59) / 60);
            aerCost = new BigDecimal(str(vehicle, "aerUnitPrice")).multiply(BigDecimal.valueOf(hours));
        }
        BigDecimal finalCost = charged.add(aerCost);
        return map("time", minutes.stripTrailingZeros().toPlainString(), "timeCost", money(timeCost),
                "mileage", km.stripTrailingZeros().toPlainString(), "mileageCost", money(mileageCost),
                "minimumCharge", minimum.doubleValue(), "rentalCost", money(rentalCost),
                "couponAmount", "0.00", "hkCoinAmount", "0.00", "discountedAmount", "0.00",
                "aerCost", money(aerCost), "finalCost", money(finalCost));
    }

    private static String money(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static BigDecimal decimal(String s) {
        try {
            return s == null || s.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static List<JsonObject> vehicles() {
        synchronized (VEHICLES) {
            return new ArrayList<>(VEHICLES.values());
        }
    }

    private static List<JsonObject> branchesOf(String cityId) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (BRANCHES) {
            for (JsonObject b : BRANCHES.values()) {
                if (cityId == null || cityId.equals(str(b, "cityId"))) out.add(b);
            }
        }
        return out;
    }

    private static List<JsonObject> vehiclesOf(String rentalShopId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : vehicles()) {
            if (rentalShopId != null && rentalShopId.equals(str(v, "rentalShopId"))) out.add(v);
        }
        return out;
    }

    private static Map<String, Object> baseData(JsonObject b) {
        List<Object> rails = new ArrayList<>();
        for (JsonElement p : b.getAsJsonArray("rail")) {
            JsonArray a = p.getAsJsonArray();
            rails.add(map("latitude", a.get(0).getAsDouble(), "longitude", a.get(1).getAsDouble()));
        }
        return map("rentalShopId", str(b, "rentalShopId"), "name", str(b, "name"), "address", str(b, "address"),
                "longitude", num(b, "longitude"), "latitude", num(b, "latitude"),
                "returnFlag", num(b, "returnFlag"), "status", num(b, "status"), "onlineType", num(b, "onlineType"),
                "rentalShopNo", str(b, "rentalShopNo"), "returnMode", num(b, "returnFlag").intValue() == 1 ? 1 : 2,
                "carportTotalCount", num(b, "carportTotalCount"), "delFlag", 0, "hiddenFlag", 0,
                "railFlag", rails.isEmpty() ? 0 : 1, "bookPicUrl", "", "returnPicUrl", "",
                "rentalShopTagList", new ArrayList<>(),
                "dispatchFeeTag", num(b, "dispatchSupportFlag").intValue() == 1 ? "调度" : "",
                "supportRentalReservation", false, "supportTestDriveImmediately", false, "supportTestDriveReservation", false,
                "railList", rails, "cityId", str(b, "cityId"));
    }

    private static Map<String, Object> hotData(JsonObject b) {
        return map("rentalShopId", str(b, "rentalShopId"), "availableVehicles", vehiclesOf(str(b, "rentalShopId")).size(),
                "couponFlag", 0, "couponId", "", "redPacketsSendReturn", 0, "redPacketsSendPickUp", 0,
                "dispatchRuleFlag", num(b, "dispatchSupportFlag"), "vehicleRemindFlag", 0,
                "supportRentalReservation", false, "supportTestDriveImmediately", false, "supportTestDriveReservation", false,
                "availableTestDriveVehicles", 0, "havePublic", false);
    }

    private static List<Object> valuationRules(JsonObject v) {
        List<Object> rules = new ArrayList<>();
        for (JsonElement id : v.getAsJsonArray("valuations")) {
            JsonObject p = VALUATIONS.get(id.getAsString());
            if (p == null) continue;
            rules.add(map("id", str(p, "id"), "valuationPackageId", String.valueOf(num(p, "valuationPackageId")),
                    "disabledFlg", 1, "estimatedFlag", 1, "minimumCharge", num(p, "minimumCharge"),
                    "currentPricePackage", str(p, "subTitle"), "invalidPricePackage", "",
                    "mainTitle", str(p, "mainTitle"), "subTitle", str(p, "subTitle"),
                    "useTimeBucketList", new ArrayList<>(), "labels", new ArrayList<>(), "checked", rules.isEmpty()));
        }
        return rules;
    }

    private static Map<String, Object> vehicleDetail(JsonObject v) {
        List<Object> valuationData = new ArrayList<>();
        for (JsonElement id : v.getAsJsonArray("valuations")) {
            JsonObject p = VALUATIONS.get(id.getAsString());
            if (p == null) continue;
            valuationData.add(map("id", str(p, "id"), "mainTitle", str(p, "mainTitle"), "subTitle", str(p, "subTitle"),
                    "currentPricePackage", str(p, "subTitle"), "listPricePackage", "", "invalidPricePackage", "",
                    "isExpanded", false, "isChecked", valuationData.isEmpty(), "label", "", "labels", new ArrayList<>(),
                    "minimumCharge", num(p, "minimumCharge"), "disabledFlg", 1, "useTimeBucketList", new ArrayList<>(),
                    "valuationPackageId", num(p, "valuationPackageId"), "estimatedFlag", 1));
        }
        JsonObject first = VALUATIONS.get(v.getAsJsonArray("valuations").get(0).getAsString());
        return map("vehicleId", str(v, "vehicleId"),
                "vehicleModelData", map("vehicleModelName", str(v, "vehicleModelName"), "vehicleModelId", str(v, "vehicleModelId"),
                        "vehicleModel", str(v, "vehicleModelName"),
                        "pictureUrl", MoreEndpoints.file("models/" + str(v, "vehicleModelId") + ".png"), "vehicleColor", "白色",
                        "mileageWarning", num(v, "mileageWarning"), "maxMileage", num(v, "maxMileage"), "seatsNumber", str(v, "seatsNumber")),
                "vehicleMileage", num(v, "vehicleMileage"), "latitude", num(v, "latitude"), "longitude", num(v, "longitude"),
                "direction", 0, "vin", str(v, "vin"), "vno", str(v, "vno"),
                "fragranceData", map("fragranceFlag", 0, "fragranceCostFlag", 0),
                "aerData", map("aerSupport", num(v, "aerSupport"), "aerUnitPrice", str(v, "aerUnitPrice"), "aerHour", "1", "aerCostMaxInTime", ""),
                "valuationData", valuationData, "isAgreeAgreement", true, "soc", num(v, "soc"),
                "disinfectDesc", "", "disinfectDescV2", "", "disinfectFlag", 0, "useType", 1,
                "valuationPackageId", first == null ? 0 : num(first, "valuationPackageId"),
                "valuationRulesData", list(map("valuationRulesName", "计费规则", "description", "", "valuationRuleVOS", valuationRules(v))));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A number of the seed as a Long or a Double (Gson writes its own lazy numbers as objects). */
    private static Number num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return 0L;
        String text = e.getAsNumber().toString();
        return text.contains(".") || text.contains("e") || text.contains("E") ? (Number) Double.valueOf(text) : (Number) Long.valueOf(text);
    }
}
