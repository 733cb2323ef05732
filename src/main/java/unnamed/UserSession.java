package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The signed-in account. Sign-in is a service this project does not rebuild, so the token stays
 * empty until something calls setToken; baseUrl is a setting that points at the app's server.
 */
public final class UserSession {
    public static String baseUrl = "https://widget-home.example/";
    private static String token = "";

    public static String getToken() {
        return token;
    }

    public static void setToken(String value) {
        token = value;
    }

    /**
     * The parameters every request to the app's server carries.
     */
    public static Map<String, String> getSession() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        return params;
    }
}
