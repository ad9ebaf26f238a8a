/*
 * Stand-in for the script-sharing service behind Share/ShareSDK: upload, edit, count, search, list
 * one's own, delete and download shared automations, and a points ledger. Kept under the data
 * folder: share/scripts.json (the records), share/<script_id>.zip (each upload's zip) and
 * share/points.json (points per account_id). New uploads wait for review (checked_flag false);
 * a reviewer sets checked_flag in scripts.json.
 */
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ShareService {
    /** Uploads allowed per account_id. */
    public static final int MAX_NUM = 10;
    private static final Gson GSON = new Gson();

    private final File mDir;

    /** One shared automation; the same fields as the app's SearchFileBeanRes/DownloadFileBeanRes rows. */
    static class Script {
        String script_id;
        String script_type_code;
        String account_id;
        String script_name;
        String script_type_id;
        String script_img;
        String script_note;
        String script_context;
        String script_size;
        String script_pwd;
        String script_action_sum;
        String user_scene;
        String phone_size;
        String soft_code;
        String soft_version_code;
        boolean enabled_down;
        int need_acc_point;
        String down_sum = "0";
        boolean checked_flag;
        String date;
        String grade_num = "0";
    }

    private ShareService(File dir) {
        mDir = dir;
        mDir.mkdirs();
    }

    public static void register(LocalServer server) {
        ShareService service = new ShareService(new File(server.getDataDir(), "share"));
        server.route("/script/upload", service::upload);
        server.route("/script/edit", service::edit);
        server.route("/script/num", service::num);
        server.route("/script/search", service::search);
        server.route("/script/self", service::self);
        server.route("/script/del", service::del);
        server.route("/script/down", service::down);
        server.route("/script/addpoint", service::addPoint);
    }

    private synchronized LocalServer.Response upload(LocalServer.Request request) throws IOException {
        Script script = GSON.fromJson(data(request), Script.class);
        List<Script> list = load();
        if (count(list, script.account_id) >= MAX_NUM) {
            return result("1", "每个ID最多只能上传" + MAX_NUM + "个自动化");
        }
        script.script_id = UUID.randomUUID().toString().replace("-", "");
        script.date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
        script.checked_flag = false;
        saveZip(script);
        list.add(script);
        save(list);
        return result("0", "");
    }

    /** Replaces the uploaded fields and the zip; id, owner, date, downloads and review stay. */
    private synchronized LocalServer.Response edit(LocalServer.Request request) throws IOException {
        Script edited = GSON.fromJson(data(request), Script.class);
        List<Script> list = load();
        Script old = find(list, edited.script_id);
        if (old == null) {
            return result("1", "该自动化不存在");
        }
        edited.account_id = old.account_id;
        edited.date = old.date;
        edited.down_sum = old.down_sum;
        edited.grade_num = old.grade_num;
        edited.checked_flag = old.checked_flag;
        saveZip(edited);
        list.set(list.indexOf(old), edited);
        save(list);
        return result("0", "");
    }

    private synchronized LocalServer.Response num(LocalServer.Request request) throws IOException {
        int num = count(load(), data(request).get("account_id").getAsString());
        return num >= MAX_NUM ? result("1", "每个ID最多只能上传" + MAX_NUM + "个自动化") : result("0", "");
    }

    /** Reviewed scripts of the app (soft_code) whose name or note holds the keyword. */
    private synchronized LocalServer.Response search(LocalServer.Request request) throws IOException {
        JsonObject data = data(request);
        String softCode = data.get("soft_code").getAsString();
        String keyword = data.get("keyword").getAsString();
        List<Script> found = new ArrayList<>();
        for (Script script : load()) {
            if (script.checked_flag && softCode.equals(script.soft_code)
                    && (script.script_name.contains(keyword) || script.script_note.contains(keyword))) {
                found.add(script);
            }
        }
        return scriptList(found);
    }

    private synchronized LocalServer.Response self(LocalServer.Request request) throws IOException {
        String accountId = data(request).get("account_id").getAsString();
        List<Script> found = new ArrayList<>();
        for (Script script : load()) {
            if (accountId.equals(script.account_id)) {
                found.add(script);
            }
        }
        return scriptList(found);
    }

    private synchronized LocalServer.Response del(LocalServer.Request request) throws IOException {
        List<Script> list = load();
        Script script = find(list, data(request).get("script_id").getAsString());
        if (script == null) {
            return result("1", "该自动化不存在");
        }
        list.remove(script);
        save(list);
        new File(mDir, script.script_id + ".zip").delete();
        return result("0", "");
    }

    /** The one script with its zip as Base64 in script_context; counts the download. */
    private synchronized LocalServer.Response down(LocalServer.Request request) throws IOException {
        List<Script> list = load();
        Script script = find(list, data(request).get("script_id").getAsString());
        List<Script> found = new ArrayList<>();
        if (script != null) {
            script.down_sum = (Integer.parseInt(script.down_sum) + 1) + "";
            save(list);
            script.script_context = Base64.getEncoder().encodeToString(Files.readAllBytes(new File(mDir, script.script_id + ".zip").toPath()));
            found.add(script);
        }
        return scriptList(found);
    }

    private synchronized LocalServer.Response addPoint(LocalServer.Request request) throws IOException {
        JsonObject data = data(request);
        String accountId = data.get("account_id").getAsString();
        Map<String, Integer> points = getPoints();
        points.put(accountId, points.getOrDefault(accountId, 0) + data.get("point").getAsInt());
        Files.write(new File(mDir, "points.json").toPath(), GSON.toJson(points).getBytes(StandardCharsets.UTF_8));
        return result("0", "");
    }

    private Map<String, Integer> getPoints() throws IOException {
        File file = new File(mDir, "points.json");
        if (!file.exists()) {
            return new HashMap<>();
        }
        return GSON.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), new TypeToken<Map<String, Integer>>() {
        }.getType());
    }

    private static JsonObject data(LocalServer.Request request) {
        return JsonParser.parseString(request.bodyText()).getAsJsonObject().getAsJsonObject("body").getAsJsonObject("data");
    }

    private static int count(List<Script> list, String accountId) {
        int num = 0;
        for (Script script : list) {
            if (script.account_id.equals(accountId)) {
                num++;
            }
        }
        return num;
    }

    private static Script find(List<Script> list, String scriptId) {
        for (Script script : list) {
            if (script.script_id.equals(scriptId)) {
                return script;
            }
        }
        return null;
    }

    /** Writes the Base64 zip to share/<script_id>.zip; the record keeps no content. */
    private void saveZip(Script script) throws IOException {
        Files.write(new File(mDir, script.script_id + ".zip").toPath(), Base64.getMimeDecoder().decode(script.script_context));
        script.script_context = null;
    }

    private List<Script> load() throws IOException {
        File file = new File(mDir, "scripts.json");
        if (!file.exists()) {
            return new ArrayList<>();
        }
        return GSON.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), new TypeToken<List<Script>>() {
        }.getType());
    }

    private void save(List<Script> list) throws IOException {
        Files.write(new File(mDir, "scripts.json").toPath(), GSON.toJson(list).getBytes(StandardCharsets.UTF_8));
    }

    private static LocalServer.Response result(String errcode, String errmsg) {
        return answer(errcode, errmsg, null);
    }

    private static LocalServer.Response scriptList(List<Script> list) {
        Map<String, Object> data = new HashMap<>();
        data.put("script_list", list);
        return answer("0", "", data);
    }

    /** {"body":{"result":{"errcode","errmsg"},"data":...}} */
    private static LocalServer.Response answer(String errcode, String errmsg, Object data) {
        Map<String, Object> result = new HashMap<>();
        result.put("errcode", errcode);
        result.put("errmsg", errmsg);
        Map<String, Object> body = new HashMap<>();
        body.put("result", result);
        body.put("data", data);
        Map<String, Object> answer = new HashMap<>();
        answer.put("body", body);
        return LocalServer.Response.json(answer);
    }
}
