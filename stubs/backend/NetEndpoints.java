/*
 * Stand-in backend (not the real service): the endpoints of part 'net' - the start of the app
 * (agreement info, app boot data, city list) and the tokens: the x-auth-token that every request
 * carries (checked in checkToken) and the short-token refresh by long token.
 */
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public final class NetEndpoints {

    /** The header that carries the auth token, in both directions. */
    public static final String AUTH_TOKEN_HEADER = "x-auth-token";

    /** Cities served by the city list, in their order there: id, code (area code), name, lat, lon, service tel. */
    public static final List<Map<String, Object>> CITIES = Collections.synchronizedList(new ArrayList<Map<String, Object>>());
    /** When the city list last changed (millis, as text), the answer of the update-time endpoint. */
    public static volatile String citiesUpdatedAt = "1700000000000";

    /** When the platform agreement last changed (millis); a client that accepted it later gets no data. */
    public static volatile long agreementUpdatedAt = 1700000000000L;

    /** Ads by page code (list of {adId, adType, platformId, subAdIds}); none unless a test adds some. */
    public static final Map<String, List<Map<String, Object>>> ADS = Collections.synchronizedMap(new HashMap<String, List<Map<String, Object>>>());

    /** Live auth tokens and the user each belongs to ("" for none). */
    public static final Map<String, String> AUTH_TOKENS = Collections.synchronizedMap(new HashMap<String, String>());
    /** Auth tokens due for refresh: the next request with one gets a new token in its answer's header. */
    public static final Set<String> EXPIRED_AUTH_TOKENS = Collections.synchronizedSet(new HashSet<String>());
    /** Auth tokens no longer valid (login ended): requests carrying one are answered with HTTP 401. */
    public static final Set<String> REVOKED_AUTH_TOKENS = Collections.synchronizedSet(new HashSet<String>());
    /** Long token -> short token, as issued at login; a refresh replaces the short token. */
    public static final Map<String, String> LONG_TOKENS = Collections.synchronizedMap(new HashMap<String, String>());

    private static final AtomicLong tokenIds = new AtomicLong();

    static {
        CITIES.add(city("3", "330100", "杭州", 30.274085, 120.155070, "0571-88880000"));
        CITIES.add(city("2", "310100", "上海", 31.230416, 121.473701, "021-66660000"));
    }

    private NetEndpoints() {
    }

    /** Issues a new auth token for a user (login endpoints use this); it is live until expired or revoked. */
    public static String issueAuthToken(String userId) {
        String token = "auth-" + tokenIds.incrementAndGet();
        AUTH_TOKENS.put(token, userId == null ? "" : userId);
        return token;
    }

    /** The user whose auth token the request carries, or null. */
    public static String userOf(StubBackend.Request request) {
        String token = request.header(AUTH_TOKEN_HEADER);
        return token == null ? null : AUTH_TOKENS.get(token);
    }

    /**
     * Called by the frame before any endpoint: a revoked token is refused with HTTP 401; an expired
     * one is replaced, the new token going back in the answer's x-auth-token header.
     */
    static Object checkToken(StubBackend.Request request) {
        String token = request.header(AUTH_TOKEN_HEADER);
        if (token == null) {
            return null;
        }
        if (REVOKED_AUTH_TOKENS.contains(token)) {
            request.status = 401;
            return StubBackend.fail(401, "登录已失效，请重新登录");
        }
        if (EXPIRED_AUTH_TOKENS.remove(token)) {
            String user = AUTH_TOKENS.remove(token);
            String fresh = issueAuthToken(user);
            request.responseHeaders.put(AUTH_TOKEN_HEADER, fresh);
            // The request goes on as the holder of the new token.
            request.headers.put(AUTH_TOKEN_HEADER, fresh);
        }
        return null;
    }

    static void register(StubBackend backend) {
        // 协议更新信息：客户端已同意的时间不早于协议更新时间时没有数据
        backend.on("GET", "/hkr-mod-tl/api/v1/license_agreement_alert/{time}", r -> {
            long accepted;
            try {
                accepted = Long.parseLong(r.param("time"));
            } catch (NumberFormatException e) {
                return StubBackend.fail(4001, "输入参数错误");
            }
            if (accepted >= agreementUpdatedAt) {
                return StubBackend.fail(5, "没有数据");
            }
            return StubBackend.ok(map(
                    "title", "用户协议和隐私政策更新",
                    "content", "我们更新了《用户协议》和《隐私政策》，请您阅读并同意后继续使用。",
                    "createdAt", String.valueOf(agreementUpdatedAt),
                    "agreement", list(map("title", "《用户协议》", "content", MoreEndpoints.file("docs/user_agreement.pdf"))),
                    "licence", list(map("title", "《隐私政策》", "content", MoreEndpoints.file("docs/privacy_policy.pdf")))));
        });

        // 功能开关：每个城市一组
        backend.on("GET", "/hkr-mod-tl/api/v2/client/system/param/features", r -> {
            List<Object> payload = new ArrayList<>();
            for (Map<String, Object> c : cities()) {
                payload.add(map("cityId", c.get("id"), "switches", map(
                        "rentalSwitch", 1, "provisionalPassSwitch", 1, "reservationSwitch", 1,
                        "newReservationSwitch", 1, "carSale", 1, "testDrive", 1, "chargeSwitch", 1,
                        "sesameCredit", 1, "rentalPreLicensing", 1, "bookPreLicensing", 1, "refund", 1,
                        "valuationPackage", 1, "carReminder", 1, "maxKm", 1, "disinfection", 1,
                        "operationGuide", 1, "discountPrepose", 1, "shareCarSwitch", 1)));
            }
            return StubBackend.ok(payload);
        });

        // 样式与文案
        backend.on("GET", "/hkr-bff-rental/api/v1/app_conf", r -> {
            if (!servedCity(r.param("cityId"))) {
                return StubBackend.fail(5, "没有数据");
            }
            return StubBackend.ok(map(
                    "infoReturnVehicleContent", "请将车辆停入网点车位后还车",
                    "confirmReturnVehicleContent", "确认还车后将结束计费",
                    "returnVehicleCharacterColor", "#333333",
                    "returnVehicleGraphColor", "#1E88E5",
                    "returnVehicleBgImgUrl", "",
                    "returnVehicleShopBgColor", "#FFFFFF",
                    "pickupVehicleButColor", "#1E88E5",
                    "deleteUserRemindText", "注销后账号信息将无法恢复",
                    "confirmVehicleMinChareRemindText", "本次用车设有最低消费",
                    "minChargeDetailRemindText", "不足最低消费时按最低消费计费",
                    "minChargePopText", "本次用车设有最低消费",
                    "balanceDesc", "余额可用于支付租车费用",
                    "destinationSearchPageSamePickupCarHint", "与取车网点相同",
                    "expireSoonBanlanceText", "您有余额即将过期",
                    "recommendedEventDistanceConfig", "3",
                    "cooperativeUserPhotoUrlConfig", "",
                    "nonCooperativeUserPhotoUrlConfig", "",
                    "worryFreeTravelClauseConfig", "合伙人可享受用车优惠"));
        });

        // 广告位：按 pageCode 取
        backend.on("GET", "/hkr-app-bff/api/v2/advertising/space", r -> {
            List<Map<String, Object>> ads = ADS.get(String.valueOf(r.param("pageCode")));
            return StubBackend.ok(ads == null ? new ArrayList<>() : new ArrayList<>(ads));
        });

        // 新用户操作指引
        backend.on("GET", "/hkr-bff-rental/api/v1/app_conf/new_user/use_guide/city_id={cityId}", r -> {
            if (!servedCity(r.param("cityId"))) {
                return StubBackend.fail(5, "没有数据");
            }
            return StubBackend.ok(map(
                    "mapGoHint", "点击网点查看可租车辆",
                    "mapImg", "",
                    "returnCourseHint", "还车请停入网点车位",
                    "serviceHint", "用车遇到问题可联系客服",
                    "usingImg", "",
                    "waitPickupCarHint", "请在预约时间内取车",
                    "waitPickupCarImg", "",
                    "vehicleListPageReturnImg", "",
                    "vehicleReturnHintOne", "关好车门车窗",
                    "vehicleReturnHintTwo", "熄火并拉起手刹",
                    "vehicleReturnHintThree", "带好随身物品",
                    "vehicleReturnHintFour", "停入网点车位",
                    "vehicleReturnHintFive", "确认还车",
                    "vehicleConfirmPageRefreshImg", "",
                    "destinationMapPageImg", ""));
        });

        // 拼车开关：每个城市一项
        backend.on("GET", "/carsale-bff-app/shared/api/v4/shared/switch", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> c : cities()) {
                list.add(map("cityId", c.get("id"), "typeValue", 0));
            }
            return StubBackend.ok(map("sharedIcon", "", "list", list));
        });

        // 开通城市
        backend.on("GET", "/hkr-mod-tl/api/v1/areas/available/city", r -> StubBackend.ok(cities()));
        backend.on("GET", "/hkr-mod-tl/api/v1/areas/latest_update_time", r -> StubBackend.ok(citiesUpdatedAt));

        // 用长token刷新短token
        backend.on("POST", "/hkr-agg-br/api/v1/auth/{longToken}/refresh", r -> {
            String longToken = r.param("longToken");
            if (!LONG_TOKENS.containsKey(longToken)) {
                return StubBackend.fail(71001, "TOKEN转换出现错误");
            }
            String shortToken = "short-" + tokenIds.incrementAndGet();
            LONG_TOKENS.put(longToken, shortToken);
            return StubBackend.ok(map("expires", "7200", "longToken", longToken, "shortToken", shortToken));
        });
    }

    private static List<Map<String, Object>> cities() {
        synchronized (CITIES) {
            return new ArrayList<>(CITIES);
        }
    }

    /** The city with this id, or null. */
    public static Map<String, Object> city(String id) {
        for (Map<String, Object> c : cities()) {
            if (String.valueOf(c.get("id")).equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** A city of the list, or the app's nationwide id "1" (what it asks for before it knows its city). */
    static boolean servedCity(String id) {
        return "1".equals(id) || city(id) != null;
    }

    private static Map<String, Object> city(String id, String code, String name, double lat, double lon, String tel) {
        return map("id", id, "code", code, "name", name, "pictureUrl", "", "remarks", "",
                "serviceTel", tel, "autoValidationFlag", 1, "latitude", lat, "longitude", lon);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(String.valueOf(kv[i]), kv[i + 1]);
        }
        return m;
    }

    static List<Object> list(Object... items) {
        List<Object> l = new ArrayList<>();
        Collections.addAll(l, items);
        return l;
    }
}
