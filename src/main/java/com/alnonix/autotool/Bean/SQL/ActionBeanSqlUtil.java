/*
 * Eager singleton that writes actions into DBHelper's action table and reads them back. Single
 * inserts go through add. Both list methods wrap their inserts in one DBHelper transaction so that
 * a batch is applied as one unit. addList first deletes the automation's existing rows, so it
 * replaces them rather than appending to them.
 */
package com.alnonix.autotool.Bean.SQL;

import android.content.ContentValues;

import java.util.List;

public class ActionBeanSqlUtil {
    private static final ActionBeanSqlUtil ourInstance = new ActionBeanSqlUtil();

    public static ActionBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private ActionBeanSqlUtil() {
    }

    /**
     * 插入一个动作，id由数据库生成
     */
    public void add(ActionBean actionBean) {
        // Only actionID, autoID and sortNum are put into the values here, and the bean itself is
        // passed on to DBHelper.insert along with them.
        ContentValues values = new ContentValues();
        values.put("actionID", actionBean.getActionID());
        values.put("autoID", actionBean.getAutoID());
        values.put("sortNum", actionBean.getSortNum());
        DBHelper.getInstance().insert(DBHelper.TABLE_ACTION, null, values, actionBean);
    }

    /**
     * 用list替换该自动化的全部动作
     */
    public void addList(final String autoID, final List<ActionBean> list) {
        DBHelper.getInstance().runInTx(new Runnable() {
            @Override
            public void run() {
                // Deleting first makes the call a replace rather than an append: running it twice
                // with the same list leaves one copy of each action, not two.
                delByID(autoID);
                for (ActionBean actionBean : list) {
                    // Overwriting autoID ties every bean to this automation, whatever ID it
                    // carried before.
                    actionBean.setAutoID(autoID);
                    add(actionBean);
                }
            }
        });
    }

    /**
     * 按原样插入（导入时用）
     */
    public void addList01(final List<ActionBean> list) {
        DBHelper.getInstance().runInTx(new Runnable() {
            @Override
            public void run() {
                for (ActionBean actionBean : list) {
                    // Unlike addList, each bean keeps its own autoID, and nothing is deleted
                    // first.
                    add(actionBean);
                }
            }
        });
    }

    public void delByID(String autoID) {
        DBHelper.getInstance().delete(DBHelper.TABLE_ACTION, "autoID = ?", autoID);
    }

    /**
     * 该自动化的全部动作，按sortNum升序，不会返回null
     */
    public List<ActionBean> searchByID(String autoID) {
        return DBHelper.getInstance().query(DBHelper.TABLE_ACTION, ActionBean.class, "autoID = ?", new String[]{autoID}, "sortNum ASC, id ASC");
    }

    public ActionBean searchByActionID(String actionID) {
        return DBHelper.getInstance().queryOne(DBHelper.TABLE_ACTION, ActionBean.class, "actionID = ?", new String[]{actionID}, "id DESC");
    }
}
