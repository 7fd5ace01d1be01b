// Stand-in for the Easemob chat demo's user: a chat user's name, nickname and avatar URL.
package com.easemob.chatuidemo.domain;

public class User {
    private String username;
    private String nick;
    private String avatar;

    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getNick() { return nick; }
    public void setNick(String nick) { this.nick = nick; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
}
