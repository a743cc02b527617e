/*
 * Declares private id, nickname and headimgurl fields, with no constructor or accessors.
 */
package com.syretra.jianzhixuezhangjob.adapter.entity;

public class UserInfo {
    private Integer id;
    private String nickname;
    private String headimgurl;
}
