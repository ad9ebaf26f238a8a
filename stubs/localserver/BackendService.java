/*
 * Stand-in for the app's own backend (HttpUtilNew.HOST): the {head, body} JSON envelope on the user
 * and backup routes. Users are kept by account_id under users/, backups by account and file name
 * under bak/ of the data folder. The pay routes are billing: they make no order and answer unpaid.
 */
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class BackendService {
    private static final Gson GSON = new Gson();
    private final File mUserDir;
    private final File mBakDir;

    private BackendService(File dataDir) {
        mUserDir = new File(dataDir, "users");
        mBakDir = new File(dataDir, "bak");
        mUserDir.mkdirs();
        mBakDir.mkdirs();
    }

    public static void register(LocalServer server) {
        final BackendService service = new BackendService(server.getDataDir());
        server.route("/user/reguser", request -> service.answer(request, service.regUser(data(request))));
        server.route("/user/edtuserinfo", request -> service.answer(request, service.editUser(data(request))));
        server.route("/user/userinfo", request -> service.answer(request, service.userInfo(data(request))));
        server.route("/bak/bakinfo", request -> service.answer(request, service.saveBak(data(request))));
        server.route("/bak/getbak", request -> service.answer(request, service.getBak(data(request))));
        server.route("/bak/delbak", request -> service.answer(request, service.delBak(data(request))));
        server.route("/pay/alisend", request -> service.answer(request, null));
        server.route("/pay/wxsend", request -> service.answer(request, null));
    }

    private static JsonObject data(LocalServer.Request request) {
        JsonObject data = JsonParser.parseString(request.bodyText()).getAsJsonObject()
                .getAsJsonObject("body").getAsJsonObject("data");
        return data == null ? new JsonObject() : data;
    }

    /**
     * The envelope: the request's head back, and body {result, data}; errcode "0" when data was
     * found, "1" with no data otherwise.
     */
    private LocalServer.Response answer(LocalServer.Request request, JsonObject data) {
        JsonObject result = new JsonObject();
        result.addProperty("errcode", data != null ? "0" : "1");
        result.addProperty("errmsg", data != null ? "" : request.path.startsWith("/pay/") ? "未支付" : "没有数据");
        JsonObject body = new JsonObject();
        body.add("result", result);
        body.add("data", data);
        JsonObject answer = new JsonObject();
        answer.add("head", JsonParser.parseString(request.bodyText()).getAsJsonObject().get("head"));
        answer.add("body", body);
        return LocalServer.Response.json(answer);
    }

    //注册：新用户不是VIP；已有的用户只更新设备信息，保留VIP、积分和会话
    private synchronized JsonObject regUser(JsonObject data) throws IOException {
        String accountID = string(data, "account_id");
        if (accountID.isEmpty()) return null;
        File file = userFile(accountID);
        JsonObject user = read(file);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("acc_point", data.has("acc_point") ? data.get("acc_point").getAsInt() : 0);
            user.addProperty("vip", "N");
            user.addProperty("vip_end", "");
            user.addProperty("enabled", true);
            user.addProperty("phone", "");
        }
        for (String key : new String[]{"account_id", "account_name", "account_passwd", "dev_factory", "dev_type", "os_version", "soft_code", "soft_version", "group_id", "remark"}) {
            if (data.has(key)) user.add(key, data.get(key));
        }
        write(file, user);
        return new JsonObject();
    }

    //修改用户信息：fieldlist的c_xxx对应valuelist的值
    private synchronized JsonObject editUser(JsonObject data) throws IOException {
        File file = userFile(string(data, "account_id"));
        JsonObject user = read(file);
        if (user == null || !data.has("fieldlist") || !data.has("valuelist")) return null;
        JsonArray fieldList = data.getAsJsonArray("fieldlist");
        JsonArray valueList = data.getAsJsonArray("valuelist");
        for (int i = 0; i < fieldList.size() && i < valueList.size(); i++) {
            String field = fieldList.get(i).getAsString();
            if (field.startsWith("c_") && !field.equals("c_account_id")) {
                user.add(field.substring(2), valueList.get(i));
            }
        }
        write(file, user);
        return new JsonObject();
    }

    private synchronized JsonObject userInfo(JsonObject data) throws IOException {
        JsonObject user = read(userFile(string(data, "account_id")));
        if (user != null) user.remove("account_passwd");
        return user;
    }

    //备份：同一账号同名文件覆盖
    private synchronized JsonObject saveBak(JsonObject data) throws IOException {
        String accountID = string(data, "account_id");
        String fileName = string(data, "file_name");
        if (accountID.isEmpty() || fileName.isEmpty()) return null;
        bakDir(accountID).mkdirs();
        write(new File(bakDir(accountID), name(fileName)), data);
        return new JsonObject();
    }

    private synchronized JsonObject getBak(JsonObject data) throws IOException {
        JsonArray backList = new JsonArray();
        JsonObject bak = read(new File(bakDir(string(data, "account_id")), name(string(data, "file_name"))));
        if (bak != null) backList.add(bak);
        JsonObject answer = new JsonObject();
        answer.add("backlist", backList);
        return answer;
    }

    //删除该账号下back_id相同的备份
    private synchronized JsonObject delBak(JsonObject data) throws IOException {
        String backID = string(data, "back_id");
        File[] files = bakDir(string(data, "account_id")).listFiles();
        if (files != null) {
            for (File file : files) {
                JsonObject bak = read(file);
                if (bak != null && backID.equals(string(bak, "back_id"))) {
                    file.delete();
                }
            }
        }
        return new JsonObject();
    }

    private File userFile(String accountID) throws IOException {
        return new File(mUserDir, name(accountID));
    }

    private File bakDir(String accountID) throws IOException {
        return new File(mBakDir, name(accountID));
    }

    private static String name(String id) throws IOException {
        return URLEncoder.encode(id, "UTF-8") + ".json";
    }

    private static String string(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    private static JsonObject read(File file) throws IOException {
        if (!file.isFile()) return null;
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static void write(File file, JsonObject object) throws IOException {
        Files.write(file.toPath(), GSON.toJson(object).getBytes(StandardCharsets.UTF_8));
    }
}
