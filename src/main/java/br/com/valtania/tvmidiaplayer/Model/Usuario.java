/*
 * Plain bean for a login: username, password, the device's android_id and an accessToken. No
 * naming annotation is used, so JSON converted by Gson uses the field names as they stand,
 * android_id included.
 */
package br.com.valtania.tvmidiaplayer.Model;

public class Usuario {
    private String username;
    private String password;
    private String android_id;
    private String accessToken;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAndroid_id() {
        return android_id;
    }

    public void setAndroid_id(String android_id) {
        this.android_id = android_id;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
