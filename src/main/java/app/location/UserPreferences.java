/*
 * Wraps one private SharedPreferences file that holds the member profile and guest login data. A
 * single process-wide instance is created lazily by the synchronized Companion.getInstance and
 * returned on later calls. getUser rebuilds a LoginResponseMember from the unprefixed keys.
 * saveGuest writes only guest_ prefixed keys plus tokenGuest, so guest data never shows up in
 * getUser.
 */
package app.location;

import app.model.LoginResponseMember;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public final class UserPreferences {

    /**
     * Set by the first Companion.getInstance call and reused afterwards; it keeps the
     * SharedPreferences obtained from that first caller's context.
     */
    @SuppressLint("StaticFieldLeak")
    public static UserPreferences instance;

    public final SharedPreferences prefs;
    /**
     * Both tokens are read at construction and kept current by saveGuest and the member login.
     */
    public String memberToken;
    public String guestToken;

    public UserPreferences(Context mCtx) {
        id.j_2.f("mCtx", mCtx);

        SharedPreferences prefs = mCtx.getSharedPreferences("com.selretix.church.mcrp.shprfs", Context.MODE_PRIVATE);
        id.j_2.e("getSharedPreferences(...)", prefs);

        this.prefs  = prefs;
        memberToken = prefs.getString("tokenMember", null);
        guestToken  = prefs.getString("tokenGuest", null);
    }

    public static final Companion companion = new Companion();

    public static UserPreferences getInstance(Context mCtx) {
        return Companion.getInstance(mCtx);
    }

    /**
     * @return logged in user session
     */
    public LoginResponseMember getUser() {
        SharedPreferences prefs = this.prefs;

        String userId           = prefs.getString("id", null);
        String memberId         = prefs.getString("memberId", null);
        String classId          = prefs.getString("classId", null);
        String userEmail        = prefs.getString("email", null);
        String firstName        = prefs.getString("firstNameMember", "Methodist Member");
        String username         = prefs.getString("username", null);
        // Missing keys fall back to defaults: account type 2, false for the three flags, a fixed
        // first name, and for joined and lastLogin the four-letter text null rather than a null
        // reference.
        int userAccountType     = prefs.getInt("accountType", 2);
        boolean hasVerifiedOtp  = prefs.getBoolean("hasVerifiedOtp", false);
        boolean firstTimeLogin  = prefs.getBoolean("firstTimeLogin", false);
        boolean isActive        = prefs.getBoolean("isActive", false);
        String joined           = prefs.getString("joined", "null");
        String lastLogin        = prefs.getString("lastLogin", "null");
        // The token is read from storage again here rather than taken from memberToken.
        String userToken        = prefs.getString("tokenMember", null);

        // The arguments must stay in the LoginResponseMember constructor order, which starts with
        // lastLogin and ends with the token.
        return new LoginResponseMember(
                lastLogin,
                firstTimeLogin,
                joined,
                userAccountType,
                userId,
                memberId,
                classId,
                hasVerifiedOtp,
                isActive,
                userEmail,
                firstName,
                username,
                userToken);
    }

    public void saveGuest(LoginResponseMember loginResponse) {
        SharedPreferences.Editor editor = prefs.edit();

        editor.putString("guest_id", loginResponse.getId());
        editor.putString("guest_email", loginResponse.getEmail());
        editor.putString("guest_username", loginResponse.getUsername());
        editor.putInt("guest_accountType", loginResponse.getAccountType());
        editor.putBoolean("guest_hasVerifiedOtp", loginResponse.getHasVerifiedOtp());
        editor.putBoolean("guest_firstTimeLogin", loginResponse.getFirstTimeLogin());
        editor.putBoolean("guest_isActive", loginResponse.isActive());
        editor.putString("guest_joined", loginResponse.getJoined());
        editor.putString("guest_lastLogin", loginResponse.getLastLogin());
        editor.putString("tokenGuest", loginResponse.getToken());
        // The field updates at once, while editor.apply writes to disk asynchronously.
        guestToken = loginResponse.getToken();

        editor.apply();
    }

    public static final class Companion {
        public Companion() {}

        /**
         * Being static synchronized, this locks on the Companion class, so concurrent first calls
         * create one instance; once it exists, later calls ignore mCtx.
         */
        public static synchronized UserPreferences getInstance(Context mCtx) {
            id.j_2.f("mCtx", mCtx);

            if (instance == null)
                instance = new UserPreferences(mCtx);

            return instance;
        }
    }
}
