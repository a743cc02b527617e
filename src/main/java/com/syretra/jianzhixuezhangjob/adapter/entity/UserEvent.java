/*
 * Holds one int status, set fluently; UserSetActivity posts status 2 on logout.
 */
package com.syretra.jianzhixuezhangjob.adapter.entity;

public class UserEvent {

    public int getStatus() {
        return status;
    }

    public UserEvent setStatus(int status) {
        this.status = status;
        return this;
    }

    // 0 刷新 1 登录 2 退出
    private int status;

}
