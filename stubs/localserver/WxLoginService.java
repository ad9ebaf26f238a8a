/*
 * Stand-in for WeChat's web sign-in API (a sign-in service): oauth2/access_token turns the code that
 * WeChat's app hands over into an access token and an openid made from the code; userinfo answers a
 * token it gave out with that openid, a nickname and an empty head image URL (a user without one).
 * Errors come as WeChat's {errcode, errmsg}.
 */
package localserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class WxLoginService {
    private final Map<String, String> mOpenidMap = new ConcurrentHashMap<>();

    public static void register(LocalServer server) {
        final WxLoginService service = new WxLoginService();
        server.route("/sns/oauth2/access_token", service::accessToken);
        server.route("/sns/userinfo", service::userInfo);
    }

    private LocalServer.Response accessToken(LocalServer.Request request) {
        String code = request.query.get("code");
        if (code == null || code.isEmpty()) return error(40029, "invalid code");
        String openid = "o" + UUID.nameUUIDFromBytes(code.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        String token = UUID.randomUUID().toString().replace("-", "");
        mOpenidMap.put(token, openid);
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", token);
        answer.addProperty("expires_in", 7200);
        answer.addProperty("openid", openid);
        answer.addProperty("scope", "snsapi_userinfo");
        return LocalServer.Response.json(answer);
    }

    private LocalServer.Response userInfo(LocalServer.Request request) {
        String openid = mOpenidMap.get(String.valueOf(request.query.get("access_token")));
        if (openid == null || !openid.equals(request.query.get("openid"))) return error(40001, "invalid credential");
        JsonObject answer = new JsonObject();
        answer.addProperty("openid", openid);
        answer.addProperty("nickname", "微信用户" + openid.substring(1, 5));
        answer.addProperty("headimgurl", "");
        return LocalServer.Response.json(answer);
    }

    private static LocalServer.Response error(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("errcode", code);
        answer.addProperty("errmsg", msg);
        return LocalServer.Response.json(answer);
    }
}
