/*
 * Stand-in backend (not the real service): the endpoints of part 'user' - SMS code and login (by
 * code, by password), password reset and change, identity and driving licence checks (uploads,
 * OCR, face check), balance, recharge rules, rechargeable cards, wallet, payments, credit, notes,
 * violations (peccancy), the personal car and the user's info. It keeps one user's state in public
 * static fields that tests and other parts may read: who is logged in and with which token, the
 * SMS codes sent, the password, the identity data, the balance and its history.
 */
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class UserEndpoints {

    /** Answer codes the client knows (login module's ServerCode). */
    public static final int CODE_WRONG_SMS_CODE = 40001;
    public static final int CODE_LOGGED_OFF_USER = 40004;
    public static final int CODE_WRONG_PASSWORD = 4014;
    public static final int CODE_INVALID_USER = 94011;
    public static final int CODE_BAD_PARAM = 4001;
    /** A refused rechargeable card: the card listener shows the answer's description for it. */
    public static final int CODE_CARD_REFUSED = 700;

    /** The system property the face verify client reads its base URL from. */
    public static final String FACEID_BASE_PROPERTY = "rental.faceid.base";
    /** The setting the recharge pages read the recharge agreement (a PDF) from; register() points it here. */
    public static final String RECHARGE_AGREEMENT_URL_PROPERTY = "rental.recharge.agreement.url";

    /** The SMS code last sent to each phone number (4 digits); a login with it uses it up. */
    public static final Map<String, String> SMS_CODES = Collections.synchronizedMap(new HashMap<String, String>());
    /** Account passwords by phone number (set by a reset, changed by a change). */
    public static final Map<String, String> PASSWORDS = Collections.synchronizedMap(new HashMap<String, String>());
    /** Phone numbers of accounts that were logged off: their logins are refused. */
    public static final List<String> LOGGED_OFF_PHONES = Collections.synchronizedList(new ArrayList<String>());
    /** Phone numbers that have logged in before (a first login is a new user). */
    public static final List<String> KNOWN_PHONES = Collections.synchronizedList(new ArrayList<String>());

    /** The logged-in user: phone, user id and the tokens the login handed out (null when none). */
    public static volatile String phone;
    public static volatile String userId;
    public static volatile String token;
    public static volatile String authToken;

    /** Identity: the name and ID number read or typed, the photo URLs, and the audit flags (0 none, 1 passed). */
    public static volatile String realName;
    public static volatile String idCardNumber;
    public static volatile String idCardFrontUrl;
    public static volatile String idCardBackUrl;
    public static volatile String selfPhotoUrl;
    public static volatile int idCardAuditFlag;
    public static volatile int drivingLicenseAuditFlag;
    public static volatile boolean faceChecked;
    public static volatile String driverLicenseFrontUrl;
    public static volatile String driverLicenseBackUrl;
    /** What the OCR reads from any ID card front / driving licence photo. */
    public static volatile String ocrName = "张三";
    public static volatile String ocrIdCardNumber = "11010519491231002X";
    /** Scan-face failures so far; at MAX_SCAN_FACE_FAILURES or more, scanning is banned. */
    public static volatile int scanFaceFailures;
    public static final int MAX_SCAN_FACE_FAILURES = 3;

    /** Balance by account (yuan): basic, activity and gift. */
    public static volatile BigDecimal commonBalance = new BigDecimal("0.00");
    public static volatile BigDecimal benefitBalance = new BigDecimal("0.00");
    public static volatile BigDecimal giftBalance = new BigDecimal("0.00");
    /** Balance changes, newest first (the balance detail list's rows). */
    public static final List<Map<String, Object>> BALANCE_DETAILS = Collections.synchronizedList(new ArrayList<Map<String, Object>>());
    /** Unused rechargeable cards: secret -> amount (yuan). */
    public static final Map<String, String> RECHARGEABLE_CARDS = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    /** Recharge rules offered: amount (yuan) -> extra amount given. */
    public static final Map<String, String> RECHARGE_RULES = Collections.synchronizedMap(new LinkedHashMap<String, String>());

    /** Deposit (yuan) and its refund status: 1 paid (not refunded), 2 return awaiting review, 4 awaiting refund, 8 refunded or none, 16 return refused. */
    public static volatile String depositAmount = "0";
    public static volatile int depositStatus = 8;

    /** Coins, credit score and drive score. */
    public static volatile int coins;
    public static final List<Map<String, Object>> COIN_RECORDS = Collections.synchronizedList(new ArrayList<Map<String, Object>>());
    public static volatile int creditScore = 80;
    public static volatile int driveScore = 90;

    /** Profile: nickname, gender (1 male, 0 female), avatar URL. */
    public static volatile String nickName = "";
    public static volatile int gender = 1;
    public static volatile String avatarUrl = "";

    /** Payments made through the payment screens, newest first. */
    public static final List<Map<String, Object>> PAYMENT_RECORDS = Collections.synchronizedList(new ArrayList<Map<String, Object>>());
    /** Violation records by id. */
    public static final Map<Long, Map<String, Object>> PECCANCIES = Collections.synchronizedMap(new LinkedHashMap<Long, Map<String, Object>>());
    /** The personal car: plate, device ids. */
    public static volatile String garagePlate = "";
    public static volatile String garageDeviceIdBind = "";
    public static volatile String garageDeviceIdUnbind = "";

    private static final AtomicLong ids = new AtomicLong(1000);

    static {
        RECHARGE_RULES.put("100", "10");
        RECHARGE_RULES.put("200", "30");
        RECHARGE_RULES.put("500", "100");
        RECHARGEABLE_CARDS.put("RC10000001", "100");
        RECHARGEABLE_CARDS.put("RC05000002", "50");
    }

    private UserEndpoints() {
    }

    /** Clears the user's state back to a fresh install (for tests). */
    public static synchronized void reset() {
        SMS_CODES.clear();
        PASSWORDS.clear();
        LOGGED_OFF_PHONES.clear();
        KNOWN_PHONES.clear();
        phone = null;
        userId = null;
        token = null;
        authToken = null;
        realName = null;
        idCardNumber = null;
        idCardFrontUrl = null;
        idCardBackUrl = null;
        selfPhotoUrl = null;
        idCardAuditFlag = 0;
        drivingLicenseAuditFlag = 0;
        faceChecked = false;
        driverLicenseFrontUrl = null;
        driverLicenseBackUrl = null;
        scanFaceFailures = 0;
        OSS_OBJECTS.clear();
        commonBalance = new BigDecimal("0.00");
        benefitBalance = new BigDecimal("0.00");
        giftBalance = new BigDecimal("0.00");
        BALANCE_DETAILS.clear();
        RECHARGEABLE_CARDS.clear();
        RECHARGEABLE_CARDS.put("RC10000001", "100");
        RECHARGEABLE_CARDS.put("RC05000002", "50");
        depositAmount = "0";
        depositStatus = 8;
        coins = 0;
        COIN_RECORDS.clear();
        creditScore = 80;
        driveScore = 90;
        nickName = "";
        gender = 1;
        avatarUrl = "";
        PAYMENT_RECORDS.clear();
        PECCANCIES.clear();
        garagePlate = "";
        garageDeviceIdBind = "";
        garageDeviceIdUnbind = "";
    }

    /** Logs a user in directly (as an SMS-code login would), for tests that start logged in. */
    public static synchronized String login(String phoneNo) {
        phone = phoneNo;
        userId = "u" + phoneNo;
        token = "fafa-" + ids.incrementAndGet();
        authToken = NetEndpoints.issueAuthToken(userId);
        if (!KNOWN_PHONES.contains(phoneNo)) {
            KNOWN_PHONES.add(phoneNo);
        }
        return token;
    }

    /** The total balance, all accounts. */
    public static BigDecimal totalBalance() {
        return commonBalance.add(benefitBalance).add(giftBalance);
    }

    /** Adds a balance change row and moves the account by it (amount may be negative). */
    public static synchronized void addBalance(String account, BigDecimal amount, String desc) {
        if ("benefit".equals(account)) {
            benefitBalance = benefitBalance.add(amount);
        } else if ("gift".equals(account)) {
            giftBalance = giftBalance.add(amount);
        } else {
            commonBalance = commonBalance.add(amount);
        }
        String signed = (amount.signum() < 0 ? "" : "+") + amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", userId);
        row.put("commonChange", "common".equals(account) ? signed : "0.00");
        row.put("benefitChange", "benefit".equals(account) ? signed : "0.00");
        row.put("giftChange", "gift".equals(account) ? signed : "0.00");
        row.put("commonResult", money(commonBalance));
        row.put("benefitResult", money(benefitBalance));
        row.put("giftResult", money(giftBalance));
        row.put("createdAt", now());
        row.put("desc", desc);
        row.put("descMoney", signed);
        row.put("detailTotalMoney", money(totalBalance()));
        BALANCE_DETAILS.add(0, row);
    }

    static void register(StubBackend backend) {
        backend.point(FACEID_BASE_PROPERTY, backend.baseUrl());
        backend.point(RECHARGE_AGREEMENT_URL_PROPERTY, MoreEndpoints.file("docs/recharge_agreement.pdf"));
        registerLogin(backend);
        registerBalance(backend);
        registerIdentity(backend);
        registerUserCentre(backend);
    }

    // ---------------------------------------------------------------- login

    private static void registerLogin(StubBackend backend) {
        // 发送短信验证码
        backend.on("POST", "/hkr-na/api/v2/verify_code", r -> {
            String phoneNo = r.param("phone");
            if (!isPhone(phoneNo)) {
                return described(StubBackend.fail(CODE_BAD_PARAM, "手机号格式错误"));
            }
            String code = String.format("%04d", (int) (ids.incrementAndGet() * 7919 % 10000));
            SMS_CODES.put(phoneNo, code);
            return described(StubBackend.ok(map("timeout", 60)));
        });
        // 验证码登录
        backend.on("POST", "/hkr-na/api/v2/login/member", r -> {
            String phoneNo = r.param("phoneNo") != null ? r.param("phoneNo") : r.param("account");
            String code = r.param("identifyingCode");
            if (LOGGED_OFF_PHONES.contains(phoneNo)) {
                return StubBackend.fail(CODE_LOGGED_OFF_USER, "该账号已注销");
            }
            if (code == null || !code.equals(SMS_CODES.get(phoneNo))) {
                return StubBackend.fail(CODE_WRONG_SMS_CODE, "");
            }
            SMS_CODES.remove(phoneNo);
            return StubBackend.ok(loginPayload(phoneNo));
        });
        // 账号密码登录
        backend.on("POST", "/hkr-na/api/v2/login/member_public", r -> {
            String account = r.param("account");
            String pwd = r.param("pwd");
            if (LOGGED_OFF_PHONES.contains(account)) {
                return StubBackend.fail(CODE_LOGGED_OFF_USER, "该账号已注销");
            }
            if (pwd == null || !pwd.equals(PASSWORDS.get(account))) {
                return StubBackend.fail(CODE_WRONG_PASSWORD, "");
            }
            return StubBackend.ok(loginPayload(account));
        });
        // 忘记密码：验证码重置
        backend.on("POST", "/hkr-na/api/v2/member_reset_pwd_public", r -> {
            String account = r.param("account");
            String code = r.param("identifyingCode");
            String newPwd = r.param("newPwd");
            if (code == null || !code.equals(SMS_CODES.get(account))) {
                return StubBackend.fail(CODE_WRONG_SMS_CODE, "验证码错误");
            }
            if (newPwd == null || newPwd.isEmpty()) {
                return StubBackend.fail(CODE_BAD_PARAM, "请输入新密码");
            }
            SMS_CODES.remove(account);
            PASSWORDS.put(account, newPwd);
            return StubBackend.ok(new LinkedHashMap<String, Object>());
        });
        // 修改密码
        backend.on("POST", "/hkr-na/api/v2/member_change_pwd_public", r -> {
            String account = r.param("account");
            String pwd = r.param("pwd");
            if (pwd == null || !pwd.equals(PASSWORDS.get(account))) {
                return StubBackend.fail(CODE_WRONG_PASSWORD, "原密码错误");
            }
            PASSWORDS.put(account, r.param("newPwd"));
            return StubBackend.ok(new LinkedHashMap<String, Object>());
        });
        // 用户信息
        backend.on("GET", "/hkr-na/api/v1/me/member", r -> {
            if (userId == null) {
                return StubBackend.fail(CODE_INVALID_USER, "请先登录");
            }
            return StubBackend.ok(member());
        });
        // 认证引导活动
        backend.on("GET", "/hkr-bff-user/api/v1/guide/authentication", r -> StubBackend.ok(new ArrayList<Object>()));
    }

    private static Map<String, Object> loginPayload(String phoneNo) {
        boolean newUser = !KNOWN_PHONES.contains(phoneNo);
        login(phoneNo);
        String longToken = "long-" + ids.incrementAndGet();
        String shortToken = "short-" + ids.incrementAndGet();
        NetEndpoints.LONG_TOKENS.put(longToken, shortToken);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("auditFlag", idCardAuditFlag == 1 && drivingLicenseAuditFlag == 1 ? 0 : 1);
        p.put("expires", 7200);
        p.put("longToken", longToken);
        p.put("shortToken", shortToken);
        p.put("token", token);
        p.put("authToken", authToken);
        p.put("fafaToken", token);
        p.put("newUser", newUser ? 1 : 0);
        p.put("isPublic", 0);
        return p;
    }

    /** The User bean's payload for the logged-in user. */
    public static Map<String, Object> member() {
        Map<String, Object> p = new LinkedHashMap<>();
        // the app's AuthStatus codes: 6 certified, 2 not certified
        p.put("auditFlag", idCardAuditFlag == 1 && drivingLicenseAuditFlag == 1 ? "6" : "2");
        p.put("idCardNumber", idCardNumber);
        p.put("idCardBackUrl", idCardBackUrl);
        p.put("idCardUrl", idCardFrontUrl);
        p.put("userId", userId);
        p.put("name", realName);
        p.put("idcardAuditFlag", idCardAuditFlag);
        p.put("drivingLicenseAuditFlag", drivingLicenseAuditFlag);
        p.put("accountBalance", totalBalance().doubleValue());
        p.put("cancelCnt", 0);
        p.put("hkcoin", String.valueOf(coins));
        p.put("drivingLicenseExpiryFlag", "0");
        p.put("enterpriseAuthFlg", "0");
        p.put("enterpriseAuthImgUrl", "");
        p.put("enterpriseAuthImgUrlHistory", "");
        p.put("authenticationGuideActivityRule", new ArrayList<Object>());
        return p;
    }

    // ---------------------------------------------------------------- balance and recharge

    private static void registerBalance(StubBackend backend) {
        // 我的余额（分页明细）
        backend.on("GET", "/hkr-bff-user/api/v1/me/balance", r -> {
            if (userId == null) {
                return StubBackend.fail(CODE_INVALID_USER, "请先登录");
            }
            int pageSize = intParam(r, "pageSize", 20);
            int currentPage = intParam(r, "currentPage", 0);
            List<Map<String, Object>> page = page(BALANCE_DETAILS, pageSize, currentPage);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("balanceExpireDesc", benefitBalance.signum() > 0 ? "活动账户余额" + money(benefitBalance) + "元将于30天后过期" : "");
            data.put("totalResult", money(totalBalance()));
            data.put("commonResult", money(commonBalance));
            data.put("benefitResult", money(benefitBalance));
            data.put("giftResult", money(giftBalance));
            data.put("balanceDetailVOList", page);
            Map<String, Object> p = pageInfo(BALANCE_DETAILS.size(), pageSize, currentPage);
            p.put("data", data);
            p.put("totalCount", BALANCE_DETAILS.size());
            return StubBackend.ok(p);
        });
        // 即将过期余额
        backend.on("GET", "/hkr-bff-user/api/v1/me/balance/unexpired", r -> {
            if (userId == null) {
                return StubBackend.fail(CODE_INVALID_USER, "请先登录");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            if (benefitBalance.signum() > 0) {
                list.add(map("expireDateStr", "30天后过期", "expireAmountStr", money(benefitBalance) + "元",
                        "accountName", "活动账户", "typeName", "充值赠送"));
            }
            if (giftBalance.signum() > 0) {
                list.add(map("expireDateStr", "30天后过期", "expireAmountStr", money(giftBalance) + "元",
                        "accountName", "赠送账户", "typeName", "平台赠送"));
            }
            int pageSize = intParam(r, "pageSize", 20);
            int currentPage = intParam(r, "currentPage", 0);
            Map<String, Object> p = pageInfo(list.size(), pageSize, currentPage);
            p.put("list", page(list, pageSize, currentPage));
            return StubBackend.ok(p);
        });
        // 充值规则
        backend.on("GET", "/hkr-bff-rental/api/v1/payments/recharge", r -> {
            List<Map<String, Object>> rules = new ArrayList<>();
            int i = 0;
            for (Map.Entry<String, String> e : RECHARGE_RULES.entrySet()) {
                Map<String, Object> rule = new LinkedHashMap<>();
                rule.put("id", String.valueOf(++i));
                rule.put("amount", Double.parseDouble(e.getKey()));
                rule.put("extraAmount", e.getValue());
                rule.put("coinCount", 0);
                rule.put("activitiesFlag", 1);
                rule.put("recommend", i == 1 ? 1 : 0);
                rule.put("checked", i == 1);
                rules.add(rule);
            }
            List<Map<String, Object>> channels = new ArrayList<>();
            channels.add(map("id", 1, "text", "支付宝", "discountText", "", "discountDescription", "", "paymentType", 1, "paymentSuccessText", "支付成功"));
            channels.add(map("id", 2, "text", "微信支付", "discountText", "", "discountDescription", "", "paymentType", 2, "paymentSuccessText", "支付成功"));
            return StubBackend.ok(map("rechargeRuleGroup", rules, "paymentChannelGroup", channels));
        });
        // 充值卡充值
        backend.on("POST", "/hkr-bff-user/api/v1/me/balance/card", r -> {
            if (userId == null) {
                return StubBackend.fail(CODE_INVALID_USER, "请先登录");
            }
            String secret = r.param("cardSecret");
            String amount = secret == null ? null : RECHARGEABLE_CARDS.remove(secret.trim());
            if (amount == null) {
                return described(StubBackend.fail(CODE_CARD_REFUSED, "充值卡密码无效"));
            }
            addBalance("common", new BigDecimal(amount), "充值卡充值");
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("amount", amount);
            p.put("title", "充值成功");
            p.put("content", "已充值" + amount + "元到基本账户");
            p.put("buttonText1", "完成");
            p.put("buttonText2", "");
            p.put("buttonAction2", "");
            return described(StubBackend.ok(p));
        });
        // 协议地址（充值协议等）：每个编码一页，由文档服务器提供
        backend.on("GET", "/hkr-mod-tl/api/v1/agreements/code={code}", r ->
                StubBackend.ok(map("url", MoreEndpoints.file("agreements/agreement_" + r.param("code") + ".html"))));
    }


    // ---------------------------------------------------------------- identity

    /** Objects put through the OSS client: key -> bytes. */
    public static final Map<String, byte[]> OSS_OBJECTS = Collections.synchronizedMap(new LinkedHashMap<String, byte[]>());
    /** The bucket the OSS params name. */
    public static final String OSS_BUCKET = "user-stand-in";
    private static HttpServer ossServer;

    /**
     * The local object store the OSS client uploads to: its own server on 127.0.0.1, so every path
     * is an object key. The endpoint handed out names it as "localhost" (the same machine): the
     * OSS client sends a literal IP's requests with an empty Host header.
     */
    public static synchronized String ossEndpoint() {
        if (ossServer == null) {
            try {
                ossServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            ossServer.createContext("/", exchange -> {
                String key = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
                byte[] body = readAll(exchange.getRequestBody());
                int status = 200;
                // Any PUT or POST is stored here without a look at its Authorization header.
                // Alibaba Cloud OSS instead checks the request signature and refuses a wrong one
                // with HTTP 403.
                if ("PUT".equals(exchange.getRequestMethod()) || "POST".equals(exchange.getRequestMethod())) {
                    OSS_OBJECTS.put(key, body);
                } else if ("GET".equals(exchange.getRequestMethod()) && OSS_OBJECTS.containsKey(key)) {
                    body = OSS_OBJECTS.get(key);
                } else {
                    // A HEAD or DELETE gets 404 here even for a key that is stored. OSS answers a
                    // HEAD on an existing object with 200 and its headers, and a DELETE with 204.
                    status = 404;
                    body = new byte[0];
                }
                // The ETag here is the hex of Arrays.hashCode of the body. For a simple upload,
                // OSS sends the MD5 of the content as its ETag.
                exchange.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
                exchange.getResponseHeaders().set("x-oss-request-id", "oss-" + ids.incrementAndGet());
                exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
                if (body.length > 0) {
                    try (OutputStream os = exchange.getResponseBody()) {
                        os.write(body);
                    }
                }
                exchange.close();
            });
            ossServer.start();
        }
        return "localhost:" + ossServer.getAddress().getPort();
    }

    private static void registerIdentity(StubBackend backend) {
        // OSS上传参数
        backend.on("GET", "/hkr-mod-tl/api/v1/ali_sts/oss", r -> {
            String host = ossEndpoint();
            Map<String, Object> credentials = map("accessKeyId", "stand-in-key", "accessKeySecret", "stand-in-secret",
                    "securityToken", "stand-in-sts", "expiration", "2099-01-01T00:00:00Z");
            return StubBackend.ok(map("ossCredentials", credentials, "bucketName", OSS_BUCKET,
                    "endpoint", "http://" + host, "uploadUrl", host));
        });
        // 能否修改认证信息（无进行中的订单即可）
        backend.on("GET", "/hkr-agg-ar/api/v1/orders/check/phone_no={phone_no}", r -> StubBackend.ok(map("editable", true)));
        // 临时认证入口开关
        backend.on("GET", "/hkr-na/api/v1/user_interim_validation/available", r -> StubBackend.ok(map("tempValidationSwitch", false)));
        // 身份证正面OCR
        backend.on("PUT", "/hkr-bff-user/api/v1/authentication/identity/scan_front", r -> {
            if (!uploaded(r.param("fileName"))) {
                return StubBackend.fail(4106, "身份证照片验证不通过");
            }
            return StubBackend.ok(map("name", ocrName, "number", ocrIdCardNumber));
        });
        // 身份证反面OCR
        backend.on("PUT", "/hkr-bff-user/api/v1/authentication/identity/scan_back", r -> uploaded(r.param("fileName"))
                ? StubBackend.ok(new LinkedHashMap<String, Object>()) : StubBackend.fail(4106, "身份证照片验证不通过"));
        // 驾驶证正页OCR
        backend.on("PUT", "/hkr-bff-user/api/v1/authentication/driver_license/scan_front", r -> {
            if (!uploaded(r.param("fileName"))) {
                return StubBackend.fail(4107, "驾证照片验证不通过");
            }
            return StubBackend.ok(map("name", realName != null ? realName : ocrName, "number", ocrIdCardNumber,
                    "expireDate", "2030-01-01", "issueDate", "2014-01-01", "allowedModel", "C1"));
        });
        // 驾驶证副页OCR
        backend.on("PUT", "/hkr-bff-user/api/v1/authentication/driver_license/scan_back", r -> uploaded(r.param("fileName"))
                ? StubBackend.ok(map("archiveNumber", "330100123456")) : StubBackend.fail(4107, "驾证照片验证不通过"));
        // 身份信息提交（自动认证 type 1，人工认证 type 2）
        backend.on("PUT", "/hkr-bff-user/api/v1/authentication/identity/submit", r -> submitIdentity(r));
        backend.on("PUT", "/hkr-bff-user/api/v1/authentication/continue", r -> submitIdentity(r));
        // 驾驶证信息提交
        backend.on("PUT", "/hkr-bff-user/api/v1/authentication/driver_license/submit", r -> {
            if (userId == null) {
                return StubBackend.fail(CODE_INVALID_USER, "请先登录");
            }
            if (blank(r.param("frontPhotoUrl"))) {
                return StubBackend.fail(4107, "请上传驾驶证");
            }
            driverLicenseFrontUrl = r.param("frontPhotoUrl");
            driverLicenseBackUrl = r.param("backPhotoUrl");
            drivingLicenseAuditFlag = 1;
            Map<String, Object> p = statusPayload(1, "驾驶证已提交");
            ((Map<String, Object>) p.get("data")).put("authenticationSuccessUrl", "");
            return described(StubBackend.ok(p));
        });
        // 已提交的证件信息（认证页回填）
        backend.on("GET", "/hkr-bff-user/api/v1/authentication/identity/info", r -> {
            Map<String, Object> identity = map("name", realName, "number", idCardNumber, "desc", "");
            List<Map<String, Object>> groups = new ArrayList<>();
            groups.add(map("id", 1, "text", "身份证", "frontPhotoTitle", "身份证人像面", "frontPhotoUrl", idCardFrontUrl,
                    "backPhotoTitle", "身份证国徽面", "backPhotoUrl", idCardBackUrl,
                    "selfiePhotoTitle", "手持身份证照片", "selfiePhotoContent", "请手持身份证拍摄"));
            groups.add(map("id", 5, "text", "外籍护照", "frontPhotoTitle", "护照首页", "frontPhotoUrl", null,
                    "backPhotoTitle", "", "backPhotoUrl", null,
                    "selfiePhotoTitle", "手持护照照片", "selfiePhotoContent", "请手持护照拍摄"));
            return StubBackend.ok(map("identityInfo", identity, "credentialInfoGroup", groups));
        });
        backend.on("GET", "/hkr-bff-user/api/v1/authentication/driver_license/info", r -> {
            Map<String, Object> license = map("status", drivingLicenseAuditFlag, "desc", "", "name", realName,
                    "number", drivingLicenseAuditFlag == 1 ? idCardNumber : null, "archiveNumber", null,
                    "expireDate", null, "issueDate", null, "allowedModel", null);
            List<Map<String, Object>> groups = new ArrayList<>();
            groups.add(map("id", 6, "frontPhotoTitle", "驾驶证正页", "frontPhotoUrl", driverLicenseFrontUrl,
                    "backPhotoTitle", "驾驶证副页", "backPhotoUrl", driverLicenseBackUrl));
            return StubBackend.ok(map("driverLicenseInfo", license, "credentialInfoGroup", groups));
        });
        // 人脸识别次数校验
        backend.on("GET", "/hkr-na/api/v1/user_validation/validate_scan_face_fail_count", r ->
                StubBackend.ok(map("banFlag", scanFaceFailures >= MAX_SCAN_FACE_FAILURES ? "1" : "0", "count", scanFaceFailures)));
        // 人脸识别业务号
        backend.on("GET", "/hkr-bff-user/api/v1/authentication/scan_face/info", r -> {
            if (userId == null) {
                return StubBackend.fail(CODE_INVALID_USER, "请先登录");
            }
            return StubBackend.ok(map("bizNo", "biz-" + ids.incrementAndGet(), "sign", "stand-in-sign", "signVersion", "hmac_sha1"));
        });
        // 人脸比对（活体SDK的核验服务，经 rental.faceid.base 指向这里）
        backend.on("POST", "/faceid/v3/sdk/verify", r -> {
            if (!r.body.contains("biz_token")) {
                return map("error", "BIZ_TOKEN_DENIED");
            }
            if (idCardNumber == null) {
                return map("result_code", 3001, "result_message", "NO_ID_CARD_NUMBER");
            }
            // a 1x1 PNG as the best frame
            String png = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==";
            return map("result_code", 1000, "result_message", "SUCCESS", "images", map("image_best", png));
        });
        // 人脸识别成功
        backend.on("PUT", "/hkr-bff-user/api/v1/authentication/scan_face/success", r -> {
            faceChecked = true;
            selfPhotoUrl = r.param("faceUrl");
            idCardAuditFlag = 1;
            Map<String, Object> p = statusPayload(1, "实名认证成功");
            p.put("content", "实名认证成功，请继续完成驾驶证认证");
            return StubBackend.ok(p);
        });
        // 人脸识别失败原因
        backend.on("PUT", "/hkr-bff-user/api/v1/authentication/scan_face/failure", r -> {
            scanFaceFailures++;
            return StubBackend.ok(new LinkedHashMap<String, Object>());
        });
        backend.on("PUT", "/hkr-na/api/v1/user_interim_validation/scan_face_validation_fail", r -> {
            scanFaceFailures++;
            return StubBackend.ok(new LinkedHashMap<String, Object>());
        });
        // 旧版资料上传（证件照地址）
        backend.on("PUT", "/hkr-na/api/v1/users/audit_info", r -> {
            if (!blank(r.param("idPicture"))) {
                idCardFrontUrl = r.param("idPicture");
            }
            if (!blank(r.param("drivingLicense"))) {
                driverLicenseFrontUrl = r.param("drivingLicense");
            }
            return StubBackend.ok(new LinkedHashMap<String, Object>());
        });
    }

    private static Object submitIdentity(StubBackend.Request r) {
        if (userId == null) {
            return StubBackend.fail(CODE_INVALID_USER, "请先登录");
        }
        if (blank(r.param("frontPhotoUrl"))) {
            return StubBackend.fail(4106, "请上传证件照片");
        }
        if ("1".equals(r.param("type"))) {
            // automatic: name and number as read and checked by the user
            if (blank(r.param("name")) || blank(r.param("number"))) {
                return StubBackend.fail(CODE_BAD_PARAM, "请填写姓名和证件号");
            }
            realName = r.param("name");
            idCardNumber = r.param("number");
        }
        idCardFrontUrl = r.param("frontPhotoUrl");
        idCardBackUrl = r.param("backPhotoUrl");
        if (!blank(r.param("selfiePhotoUrl"))) {
            selfPhotoUrl = r.param("selfiePhotoUrl");
        }
        return StubBackend.ok(statusPayload(1, "证件信息已提交"));
    }

    private static Map<String, Object> statusPayload(int status, String desc) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("highlight", false);
        p.put("title", desc);
        p.put("content", desc);
        p.put("data", map("status", status, "desc", desc));
        return p;
    }

    /** Whether a file name names an object the OSS client put (the last path part of the key). */
    static boolean uploaded(String fileName) {
        if (blank(fileName)) {
            return false;
        }
        String name = fileName.substring(fileName.lastIndexOf('/') + 1);
        synchronized (OSS_OBJECTS) {
            for (String key : OSS_OBJECTS.keySet()) {
                if (key.equals(name) || key.endsWith("/" + name)) {
                    return true;
                }
            }
        }
        return false;
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }


    // ---------------------------------------------------------------- user centre

    private static void registerUserCentre(StubBackend backend) {
        // 个人中心
        backend.on("GET", "/hkr-bff-user/api/v2/user/personal_center", r -> {
            if (userId == null) {
                return StubBackend.fail(CODE_INVALID_USER, "请先登录");
            }
            Map<String, Object> info = map("userId", userId, "nickName", nickName.isEmpty() ? maskedPhone() : nickName,
                    "userAvatar", avatarUrl);
            List<Map<String, Object>> horizontal = new ArrayList<>();
            horizontal.add(entry(1, "我的钱包", "myWallet", "", ""));
            horizontal.add(entry(2, "出行记录", "hkrNotesAction", "", ""));
            horizontal.add(entry(3, "信用分", "creditScore", "", String.valueOf(creditScore)));
            // rows carry the page codes UserInfoViewImpl opens (action id: the row's own code); an
            // uncertified user's order row leads to the identity check first
            List<Map<String, Object>> vertical = new ArrayList<>();
            vertical.add(entry(1004001012, "全部订单", idCardAuditFlag == 1 ? "1004001012" : "1002001000", "", ""));
            vertical.add(entry(1002001000, "身份认证", "1002001000", "", idCardAuditFlag == 1 ? "已认证" : "未认证"));
            vertical.add(entry(1020001000, "注销账号", "1020001000", "", ""));
            return StubBackend.ok(map("userInfoData", info, "horizontalListData", horizontal, "verticalListData", vertical));
        });
        // 编辑资料：当前资料和可选头像
        backend.on("GET", "/hkr-bff-user/api/v1/user-avatar/detail", r -> {
            if (userId == null) {
                return StubBackend.fail(CODE_INVALID_USER, "请先登录");
            }
            List<Map<String, Object>> avatars = new ArrayList<>();
            for (int i = 1; i <= 4; i++) {
                String url = "https://" + ossEndpoint() + "/avatar-" + i + ".png";
                if (avatarUrl.isEmpty()) {
                    avatarUrl = url;
                }
                avatars.add(map("id", String.valueOf(i), "url", url, "checked", url.equals(avatarUrl)));
            }
            return StubBackend.ok(map("nickName", nickName, "gender", gender, "avatarUrl", avatarUrl, "avatarList", avatars));
        });
        backend.on("PUT", "/hkr-bff-user/api/v1/user-avatar/edit", r -> {
            if (userId == null) {
                return StubBackend.fail(CODE_INVALID_USER, "请先登录");
            }
            if (blank(r.param("nickName"))) {
                return described(StubBackend.fail(CODE_BAD_PARAM, "请输入昵称"));
            }
            nickName = r.param("nickName");
            gender = intParam(r, "gender", gender);
            if (!blank(r.param("avatarUrl"))) {
                avatarUrl = r.param("avatarUrl");
            }
            return StubBackend.ok(new LinkedHashMap<String, Object>());
        });
        // 账号管理
        backend.on("GET", "/hkr-bff-user/api/v1/user/userCenter", r -> StubBackend.ok(map("phoneNo", phone, "wechatBindFlag", 0)));
        backend.on("POST", "/hkr-bff-user/api/v1/third-party-user/bind", r -> StubBackend.ok(new LinkedHashMap<String, Object>()));
        backend.on("POST", "/hkr-bff-user/api/v1/third-party-user/unbind", r -> StubBackend.ok(new LinkedHashMap<String, Object>()));
        // 币：信息与明细
        backend.on("GET", "/hkr-bff-user/api/v1/user/hkr_coin/info", r -> {
            if (userId == null) {
                return StubBackend.fail(CODE_INVALID_USER, "请先登录");
            }
            Map<String, Object> target = map("type", 0, "pageCode", "H5Page", "pageLink", "", "loginFlag", 0);
            return StubBackend.ok(map("hkrCoinInfoData", map("hkrCoinAmount", String.valueOf(coins)),
                    "mallInfoData", map("title", "去商城", "target", target),
                    "helpInfoData", map("title", "帮助", "target", target)));
        });
        backend.on("GET", "/hkr-bff-user/api/v1/user/hkr_coin/record", r -> {
            int pageSize = intParam(r, "pageSize", 15);
            int currentPage = intParam(r, "currentPage", 0);
            Map<String, Object> p = pageInfo(COIN_RECORDS.size(), pageSize, currentPage);
            p.put("list", page(COIN_RECORDS, pageSize, currentPage));
            return StubBackend.ok(p);
        });
        // 出行记录（近四个月）
        backend.on("GET", "/hkr-bff-user/api/v1/user/hkr", r -> {
            Map<String, Object> info = map("title", "出行记录", "rentalTitle", "租车", "rechargeTitle", "充电",
                    "travelTimesTitle", "租车次数", "mileageTitle", "行驶里程", "rechargeTimesTitle", "充电次数",
                    "rechargeDegreeTitle", "充电度数");
            List<Map<String, Object>> months = new ArrayList<>();
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.add(java.util.Calendar.MONTH, -3);
            for (int i = 0; i < 4; i++) {
                // trips: the orders returned in the month; no charging is kept here, so none is counted
                int trips = 0;
                int mileage = 0;
                java.util.Calendar returned = java.util.Calendar.getInstance();
                synchronized (OrdersEndpoints.ORDERS) {
                    for (OrdersEndpoints.Order o : OrdersEndpoints.ORDERS) {
                        returned.setTimeInMillis(o.returnTime);
                        if (o.returnTime > 0 && returned.get(java.util.Calendar.YEAR) == c.get(java.util.Calendar.YEAR)
                                && returned.get(java.util.Calendar.MONTH) == c.get(java.util.Calendar.MONTH)) {
                            trips++;
                            mileage += o.mileage;
                        }
                    }
                }
                months.add(map("month", String.valueOf(c.get(java.util.Calendar.MONTH) + 1), "travelTimes", String.valueOf(trips),
                        "mileage", String.valueOf(mileage), "rechargeTimes", "0", "rechargeDegree", "0"));
                c.add(java.util.Calendar.MONTH, 1);
            }
            return StubBackend.ok(map("hkrInfoData", info, "listData", months));
        });
        // 信用分
        backend.on("GET", "/hkr-bff-user/api/v2/user/credit", r -> {
            if (userId == null) {
                return StubBackend.fail(CODE_INVALID_USER, "请先登录");
            }
            Map<String, Object> info = map("title", "信用分", "score", creditScore, "creditIncreaseTitle", "如何提升信用分",
                    "creditIncreaseButtonText", "知道了");
            List<Map<String, Object>> privileges = new ArrayList<>();
            privileges.add(map("icon", "", "title", "免押金用车", "content", "信用分达到70分可免押金"));
            List<Map<String, Object>> footprints = new ArrayList<>();
            footprints.add(map("title", "完成实名认证", "time", now(), "content", "+0"));
            List<Map<String, Object>> increase = new ArrayList<>();
            increase.add(map("title", "按时还车", "content", "每次按时还车可提升信用分"));
            Map<String, Object> help = map("title", "帮助", "target", map("type", 0, "pageCode", "", "pageLink", "", "loginFlag", 0));
            return StubBackend.ok(map("creditInfoData", info, "creditPrivilegeData", privileges,
                    "creditFootprintData", footprints, "creditIncreaseData", increase, "helpInfoData", help));
        });
        // 驾驶分分享文案
        backend.on("GET", "/hkr-co/api/v1/app_conf/ubi_share_conf", r ->
                StubBackend.ok(map("title", "我的驾驶分" + driveScore, "description", "安全驾驶，从我做起", "imgUrl", "")));
        // 缴费记录
        backend.on("GET", "/hkr-dessert/api/v1/payment_order/history", r -> {
            int pageSize = intParam(r, "pageSize", 10);
            int currentPage = intParam(r, "currentPage", 0);
            Map<String, Object> p = pageInfo(PAYMENT_RECORDS.size(), pageSize, currentPage);
            p.put("totalPages", String.valueOf(p.get("totalPages")));
            p.put("list", page(PAYMENT_RECORDS, pageSize, currentPage));
            return StubBackend.ok(p);
        });
        // 自助缴费类型与渠道
        backend.on("GET", "/hkr-bff-rental/api/v1/payments/self_service", r -> {
            List<Map<String, Object>> types = new ArrayList<>();
            String[] names = {"维修费", "清洁费", "用车费", "停车费", "其他费用"};
            for (int i = 0; i < names.length; i++) {
                types.add(map("id", i + 1, "name", names[i]));
            }
            List<Map<String, Object>> channels = new ArrayList<>();
            channels.add(map("id", 1, "text", "支付宝", "discountText", "", "discountDescription", "", "paymentType", 1, "paymentSuccessText", "支付成功"));
            channels.add(map("id", 4, "text", "余额支付", "discountText", "", "discountDescription", "", "paymentType", 4, "paymentSuccessText", "支付成功"));
            return StubBackend.ok(map("selfServiceTypeGroup", types, "paymentChannelGroup", channels));
        });
        // 申请退还押金
        backend.on("PUT", "/hkr-agg-si/api/v1/deposit/user_id={user_id}", r -> {
            if (userId == null) {
                return StubBackend.fail(CODE_INVALID_USER, "请先登录");
            }
            if (depositStatus != 1 && depositStatus != 16) {
                return described(StubBackend.fail(CODE_BAD_PARAM, "没有可退还的押金"));
            }
            depositStatus = intParam(r, "refundStatus", 2);
            return StubBackend.ok(new LinkedHashMap<String, Object>());
        });
        // 违章记录
        backend.on("GET", "/hkr-bff-user/api/v1/violation/record", r -> {
            int pageSize = intParam(r, "pageSize", 10);
            int currentPage = intParam(r, "currentPage", 0);
            List<Map<String, Object>> all;
            synchronized (PECCANCIES) {
                all = new ArrayList<>(PECCANCIES.values());
            }
            Map<String, Object> p = pageInfo(all.size(), pageSize, currentPage);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> v : page(all, pageSize, currentPage)) {
                Map<String, Object> row = new LinkedHashMap<>(v);
                row.remove("handleCertificate");
                rows.add(row);
            }
            p.put("list", rows);
            return StubBackend.ok(p);
        });
        backend.on("GET", "/hkr-bff-user/api/v1/violation/info", r -> {
            Map<String, Object> v = PECCANCIES.get(Long.parseLong(r.param("violationId")));
            if (v == null) {
                return described(StubBackend.fail(94016, "无违章信息"));
            }
            return StubBackend.ok(v);
        });
        backend.on("POST", "/hkr-bff-user/api/v1/violation/handle_certificate/submit", r -> {
            long id = Long.parseLong(r.param("violationId"));
            Map<String, Object> v = PECCANCIES.get(id);
            if (v == null) {
                return described(StubBackend.fail(94016, "无违章信息"));
            }
            List<Object> photos = new ArrayList<>();
            if (r.json.has("handleCertificate") && r.json.get("handleCertificate").isJsonArray()) {
                for (com.google.gson.JsonElement e : r.json.getAsJsonArray("handleCertificate")) {
                    photos.add(map("imageUrl", e.getAsJsonObject().get("imageUrl").getAsString()));
                }
            }
            if (photos.isEmpty()) {
                return described(StubBackend.fail(CODE_BAD_PARAM, "请上传处理凭证"));
            }
            v.put("handleCertificate", photos);
            v.put("handleStatus", 2);
            v.put("handleStatusDescription", "提交处理中");
            return StubBackend.ok(new LinkedHashMap<String, Object>());
        });
        // 我的车库
        backend.on("GET", "/hkr-bff-user/api/v1/user/garage", r ->
                StubBackend.ok(map("image", "", "deviceId", garageDeviceIdBind)));
        backend.on("PUT", "/hkr-bff-user/api/v1/user/garage", r -> {
            garageDeviceIdBind = r.param("deviceId") == null ? "" : r.param("deviceId");
            return StubBackend.ok(new LinkedHashMap<String, Object>());
        });
    }

    /** Adds a violation record (for tests and the start command's data). */
    public static Map<String, Object> addPeccancy(String vno, String location, int deduction, int fine) {
        long id = ids.incrementAndGet();
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("violationId", id);
        v.put("vno", vno);
        v.put("orderId", "o" + id);
        v.put("orderType", 1);
        v.put("orderStatus", 1);
        v.put("handleStatus", 0);
        v.put("handleStatusDescription", "待处理");
        v.put("rejectReason", "");
        v.put("violationTime", now());
        v.put("violationDeduction", deduction);
        v.put("violationFine", fine);
        v.put("violationLocation", location);
        v.put("violationDescription", "违反禁令标志指示");
        v.put("handleCertificate", new ArrayList<Object>());
        PECCANCIES.put(id, v);
        return v;
    }

    /** Adds a payment record (amount and refund in yuan), newest first. */
    public static void addPaymentRecord(String amount, String refundAmount, String remarks) {
        PAYMENT_RECORDS.add(0, map("amount", amount, "refundAmount", refundAmount, "remarks", remarks,
                "updatedAt", System.currentTimeMillis()));
    }

    private static Map<String, Object> entry(int id, String title, String pageCode, String guide, String status) {
        return map("title", title, "icon", "", "guideContent", guide, "statusContent", status, "highlight", "",
                "target", map("type", 0, "pageCode", pageCode, "pageLink", "", "loginFlag", 1),
                "action", map("id", id, "type", 0));
    }

    private static String maskedPhone() {
        return phone == null || phone.length() < 11 ? String.valueOf(phone) : phone.substring(0, 3) + "****" + phone.substring(7);
    }

    // ---------------------------------------------------------------- helpers

    static boolean isPhone(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    /** Adds the "description" field some beans read the message from. */
    static Map<String, Object> described(Map<String, Object> answer) {
        answer.put("description", answer.get("message"));
        return answer;
    }

    static String money(BigDecimal v) {
        return v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static int intParam(StubBackend.Request r, String name, int fallback) {
        try {
            return Integer.parseInt(r.param(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** Rows of one page; pages count from 0 here, as the clients send them. */
    static <T> List<T> page(List<T> all, int pageSize, int currentPage) {
        synchronized (all) {
            int from = Math.max(0, currentPage) * Math.max(1, pageSize);
            if (from >= all.size()) {
                return new ArrayList<>();
            }
            return new ArrayList<>(all.subList(from, Math.min(all.size(), from + Math.max(1, pageSize))));
        }
    }

    static Map<String, Object> pageInfo(int total, int pageSize, int currentPage) {
        int pages = (total + Math.max(1, pageSize) - 1) / Math.max(1, pageSize);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("totalPages", pages);
        p.put("currentPage", currentPage);
        p.put("isCanLoadMore", currentPage < pages - 1);
        p.put("canLoadMore", currentPage < pages - 1);
        return p;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(String.valueOf(kv[i]), kv[i + 1]);
        }
        return m;
    }
}
