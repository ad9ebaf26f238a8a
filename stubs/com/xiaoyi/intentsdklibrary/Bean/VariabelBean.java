// Stand-in for the maker library com.xiaoyi.intentsdklibrary: a variable set by an action of the automation.
package com.xiaoyi.intentsdklibrary.Bean;

public class VariabelBean {
    private String variableName;
    private String variableType;
    private String actionID;

    public VariabelBean(String variableName, String variableType, String actionID) {
        this.variableName = variableName;
        this.variableType = variableType;
        this.actionID = actionID;
    }

    public String getVariableName() {
        return variableName;
    }

    public String getVariableType() {
        return variableType;
    }

    public String getActionID() {
        return actionID;
    }
}
