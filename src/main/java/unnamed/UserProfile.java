package unnamed;

import com.alibaba.fastjson.JSONObject;

/**
 * App user profile as the server sends it; kept as its JSON fields (cached and read back whole).
 */
public class UserProfile extends JSONObject {
}
