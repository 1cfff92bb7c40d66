// Stand-in for the channel SDK's ExtraDataInfo: role/server data reported through Lgame.setExtraData.
package com.OkFramework.common;

public class ExtraDataInfo {
    private String scene_Id;
    private String processId;
    private String roleId;
    private String roleTime;
    private String roleName;
    private String level;
    private String serverId;
    private String serverName;
    private String balance;
    private String vip;
    private String currency;
    private String power;
    private String userCode;

    public void setScene_Id(String scene_Id) {
        this.scene_Id = scene_Id;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleTime(String roleTime) {
        this.roleTime = roleTime;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    @Override
    public String toString() {
        return "ExtraDataInfo{scene_Id=" + scene_Id
                + ", processId=" + processId
                + ", roleId=" + roleId
                + ", roleTime=" + roleTime
                + ", roleName=" + roleName
                + ", level=" + level
                + ", serverId=" + serverId
                + ", serverName=" + serverName
                + ", balance=" + balance
                + ", vip=" + vip
                + ", currency=" + currency
                + ", power=" + power
                + ", userCode=" + userCode + "}";
    }
}
