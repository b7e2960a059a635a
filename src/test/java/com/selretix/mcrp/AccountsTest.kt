/*
 * Drives the real login, registration, OTP and password-reset activities under Robolectric, with
 * BackendServer started before each test and stopped after it. A test moves from screen to screen
 * by taking the intent an activity starts (started) and launching the next activity with it
 * (launch), then typing into TextInputLayouts and clicking. messageAfter and waitFor idle the main
 * looper until replies from background requests show. Codes that the app sends by SMS are read
 * back with BackendServer.lastSms. Every test but the first calls Phone.online at once; the first
 * stays offline until it has seen the connection message.
 */
package com.selretix.mcrp

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.api.ApiService
import app.location.ApiClients
import app.location.UserPreferences
import app.model.RegisterGuestRqBd
import backend.BackendServer
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.selretix.church.R
import com.selretix.mcrp.activities.ChurchCodeActivity
import com.selretix.mcrp.activities.LoginActivity
import com.selretix.mcrp.activities.LoginGuestActivity
import com.selretix.mcrp.activities.MainActivity
import com.selretix.mcrp.activities.OTPActivity
import com.selretix.mcrp.activities.OldUsrRstPwdActivity
import com.selretix.mcrp.activities.RegisterGuestActivity
import com.selretix.mcrp.activities.RstPwdActivity
import com.selretix.mcrp.activities.SignUpActivity
import dialogs.MessageDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The account screens as a new user goes through them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountsTest {

    @Before
    fun start() {
        BackendServer.start()
        UserPreferences.instance = null // the singleton would keep the previous test's preferences
    }

    @After
    fun stop() = BackendServer.stop()

    /** Idles the main looper until the condition holds: the requests run on IO threads. */
    private fun waitFor(what: String, condition: () -> Boolean) = Phone.waitUntil(what, 15_000, condition)

    /**
     * Builds a ten-digit number from "05" and the last eight digits of the nanosecond clock, e.g.
     * 1234567890123 gives 0567890123, so new registrations rarely meet a number already used.
     */
    private fun phone() = "05" + System.nanoTime().toString().takeLast(8)

    /**
     * Keeps only the digits of the last SMS to that phone, so a text such as "code: 4821" gives
     * 4821; the !! fails the test when no SMS was sent.
     */
    private fun otp(phone: String) = BackendServer.lastSms(phone)!!.filter { it.isDigit() }

    /**
     * Writes into the EditText inside the TextInputLayout with that id; editText!! fails when the
     * layout has none.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<TextInputLayout>(id).editText!!.setText(text)

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        // Runs whatever the click posted on the main thread, such as validation messages, before
        // the caller checks the screen; replies from IO threads still need waitFor.
        ShadowLooper.idleMainLooper()
    }

    /** The text of the message dialog that shows last, once it shows. */
    private fun messageAfter(action: () -> Unit): String {
        // Taken first so that a message already showing is not mistaken for the answer to the
        // action: the wait ends only on a different, newer MessageDialog.
        val before = ShadowDialog.getLatestDialog()
        action()
        waitFor("a message") { ShadowDialog.getLatestDialog().let { it !== before && it is MessageDialog } }
        return (ShadowDialog.getLatestDialog() as MessageDialog).builder.message
    }

    /** The next screen that the app starts, once it starts one. */
    private fun started(screen: Class<out Activity>): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Peeks while waiting so the intent is taken only once, by nextStartedActivity below; if
        // another screen starts first, the class check fails rather than skipping it.
        waitFor("${screen.simpleName} to start") { app.peekNextStartedActivity() != null }
        val intent = app.nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        return intent
    }

    /**
     * setup runs create, start, post-create, resume and visible, so the returned activity has its
     * layout and has already read the intent's extras.
     */
    private fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T = Robolectric.buildActivity(type, intent).setup().get()

    private fun guestLogsIn(login: LoginGuestActivity, phone: String, password: String) {
        login.type(R.id.guest_login_username, phone)
        login.type(R.id.guest_login_password, password)
        login.click(R.id.login_guest_btn)
    }

    private fun setsPassword(intent: Intent, password: String): RstPwdActivity {
        val reset = launch(RstPwdActivity::class.java, intent)
        reset.type(R.id.reset_password, password)
        reset.type(R.id.reset_password_confirm, password)
        // Both fields get the same text so the match check passes and the reset is sent.
        reset.click(R.id.reset_password_btn)
        return reset
    }

    /** No screen keeps a password in the preferences. */
    private fun keepsNoPassword(password: String) =
        assertFalse(UserPreferences.getInstance(RuntimeEnvironment.getApplication()).prefs.all.containsValue(password))

    private fun memberLogsIn(login: LoginActivity, code: String, password: String) {
        login.type(R.id.login_username, code)
        login.type(R.id.login_password, password)
        // Same shape as guestLogsIn but with the member login's ids; the code may be empty to
        // exercise the field check.
        login.click(R.id.member_login_btn)
    }

    @Test
    fun guestLogsInAfterTheMessagesForOfflineEmptyAndWrongInput() {
        // The guest link on the member login starts LoginGuestActivity, and that intent then
        // launches the guest screen.
        launch(LoginActivity::class.java).click(R.id.guest_login)
        val login = launch(LoginGuestActivity::class.java, started(LoginGuestActivity::class.java))
        // Phone.online has not been called yet, so even a valid login gets the connection message
        // first.
        assertTrue(messageAfter { guestLogsIn(login, "0550000001", "guest123") }.contains("Internet connection failed"))
        Phone.online()
        assertTrue(messageAfter { guestLogsIn(login, "0550000001", "") }.contains("Enter your phone number and password"))
        // Digits and length are right, but the dash makes the number invalid.
        assertTrue(messageAfter { guestLogsIn(login, "055-0000001", "guest123") }.contains("Invalid phone number"))
        // 0550000001 with guest123 is an account BackendServer already holds, as the successful
        // login below shows; only the password is wrong here.
        assertTrue(messageAfter { guestLogsIn(login, "0550000001", "wrong") }.contains("Invalid username or password"))
        guestLogsIn(login, "0550000001", "guest123")
        // Success both finishes the screen and shows a toast; both are awaited because the reply
        // arrives off the main thread.
        waitFor("the login") { login.isFinishing && ShadowToast.getTextOfLatestToast() == "Login successful" }
        // The session is kept as a guest token under the tokenGuest key.
        assertNotNull(UserPreferences.getInstance(login).prefs.getString("tokenGuest", null))
        keepsNoPassword("guest123")
    }

    @Test
    fun newGuestRegistersVerifiesTheOtpAndLogsIn() {
        Phone.online()
        val phone = phone()
        val register = launch(RegisterGuestActivity::class.java)
        // Submitting the empty form gives one message that names both required fields.
        assertTrue(messageAfter { register.click(R.id.register_guest_btn) }.contains("A phone number and a password are needed"))
        listOf(R.id.reg_fname to "Abena", R.id.reg_lname to "Ofori", R.id.reg_phone to phone, R.id.reg_email to "abena@mcrp.test",
            R.id.reset_password to "pass-1", R.id.reset_password_confirm to "pass-1").forEach { register.type(it.first, it.second) }
        register.click(R.id.register_guest_btn)
        val toOtp = started(OTPActivity::class.java)
        // from=guest marks the guest flow; the reset screen later gets the same value, while
        // member flows pass member.
        assertEquals("guest", toOtp.getStringExtra("from"))
        keepsNoPassword("pass-1")

        val otpScreen = launch(OTPActivity::class.java, toOtp)
        val code = otp(phone)
        // Changes only the first digit by adding one modulo ten, e.g. 482915 becomes 582915 and a
        // leading 9 wraps to 0, so the code surely differs yet keeps its length.
        val wrong = ((code[0] - '0' + 1) % 10).toString() + code.substring(1)
        // No button is clicked: entering the code is enough for the screen to check it.
        assertTrue(messageAfter { otpScreen.type(R.id.otp_number, wrong) }.contains("Invalid OTP code"))
        // resending is offered once the five-minute countdown is over
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(301))
        assertEquals("Resend code", otpScreen.findViewById<TextView>(R.id.resendBtn).text.toString())
        // otp(phone) below reads the latest SMS, the resent one, instead of reusing code.
        otpScreen.click(R.id.resendBtn)
        waitFor("the new code") { ShadowToast.getTextOfLatestToast() == "OTP has been sent" }
        otpScreen.type(R.id.otp_number, otp(phone))
        // A correct code leads to choosing a password, not straight to the login.
        val toReset = started(RstPwdActivity::class.java)
        assertEquals("guest", toReset.getStringExtra("from"))

        // The login below must use pass-2, the password set here, not the pass-1 given when
        // registering.
        setsPassword(toReset, "pass-2")
        val login = launch(LoginGuestActivity::class.java, started(LoginGuestActivity::class.java))
        guestLogsIn(login, phone, "pass-2")
        waitFor("the login") { login.isFinishing && ShadowToast.getTextOfLatestToast() == "Login successful" }
    }

    @Test
    fun unverifiedGuestGetsAnOtpOnLogin() {
        Phone.online()
        val phone = phone()
        // Registers straight through ApiService, skipping the form and its OTP step, so the
        // account exists but was never verified.
        runBlocking {
            ApiClients.createAuthenticatedClient(RuntimeEnvironment.getApplication(), "").create(ApiService::class.java)
                .registerGuest(RegisterGuestRqBd("Kwame", "Addo", "", phone, "pass-1"))
        }
        val login = launch(LoginGuestActivity::class.java)
        // The right password for an unverified account leads to the OTP screen instead of
        // finishing the login.
        guestLogsIn(login, phone, "pass-1")
        val toOtp = started(OTPActivity::class.java)
        assertEquals("guest", toOtp.getStringExtra("from"))
        assertNotNull(toOtp.getStringExtra("token"))
        // The new code has already been sent by the time the intent is read.
        assertTrue(BackendServer.lastSms(phone)!!.contains("verification code"))
        waitFor("the toast") { ShadowToast.getTextOfLatestToast() == "OTP sent successfully" }
    }

    @Test
    fun forgottenGuestPasswordIsResetAndTheNewOneLogsIn() {
        Phone.online()
        val login = launch(LoginGuestActivity::class.java)
        // Only the phone is filled in: the forgot link uses it, and the reset intent comes back
        // carrying a token.
        login.type(R.id.guest_login_username, "0550000001")
        login.click(R.id.forgot_pwd)
        val toReset = started(RstPwdActivity::class.java)
        assertNotNull(toReset.getStringExtra("token"))

        val reset = launch(RstPwdActivity::class.java, toReset)
        reset.type(R.id.reset_password, "abcd")
        reset.type(R.id.reset_password_confirm, "abce")
        assertTrue(messageAfter { reset.click(R.id.reset_password_btn) }.contains("Passwords do not match"))
        // Confirm is set before password, so both hold abc when submitting; three characters are
        // refused as too short.
        reset.type(R.id.reset_password_confirm, "abc")
        reset.type(R.id.reset_password, "abc")
        assertTrue(messageAfter { reset.click(R.id.reset_password_btn) }.contains("Password too short"))
        // setsPassword launches a second reset screen from the same intent, so the token from the
        // forgot step is reused.
        setsPassword(toReset, "new-pass")
        val again = launch(LoginGuestActivity::class.java, started(LoginGuestActivity::class.java))
        guestLogsIn(again, "0550000001", "new-pass")
        // Finishing is the sign of success here; the success toast was already checked in the
        // first test.
        waitFor("the login") { again.isFinishing }
    }

    @Test
    fun forgottenMemberPasswordIsResetFromTheMemberCode() {
        Phone.online()
        val login = launch(LoginActivity::class.java)
        // The member login's forgot link starts OldUsrRstPwdActivity rather than the guest's token
        // flow.
        login.click(R.id.forgot_pwd)
        val forgot = launch(OldUsrRstPwdActivity::class.java, started(OldUsrRstPwdActivity::class.java))
        // A member code, not a phone number, names whose password is reset.
        forgot.type(R.id.mem_code, "WES-0002")
        forgot.click(R.id.reset_password_btn)
        val toReset = started(RstPwdActivity::class.java)
        // The latest dialog is the progress shown during the request; it must be hidden before the
        // flow goes on.
        waitFor("the progress to close") { !ShadowDialog.getLatestDialog().isShowing }
        assertEquals("member", toReset.getStringExtra("from"))
        setsPassword(toReset, "new-pass")
        // The new password logs the member in, and success shows as MainActivity starting.
        memberLogsIn(launch(LoginActivity::class.java, started(LoginActivity::class.java)), "WES-0002", "new-pass")
        started(MainActivity::class.java)
    }

    @Test
    fun memberLogsInToTheHome() {
        Phone.online()
        val login = launch(LoginActivity::class.java)
        // An empty code is caught on the field itself as a TextInputLayout error, with no dialog.
        memberLogsIn(login, "", "leader123")
        assertEquals("Please enter your username", login.findViewById<TextInputLayout>(R.id.login_username).error)
        // A phone number is not a member code; codes look like WES-0001.
        assertTrue(messageAfter { memberLogsIn(login, "0240000001", "leader123") }.contains("Invalid member code"))
        assertTrue(messageAfter { memberLogsIn(login, "WES-0001", "wrong") }.contains("Invalid username or password"))
        memberLogsIn(login, "WES-0001", "leader123")
        val home = started(MainActivity::class.java)
        assertNotNull(home.getStringExtra("token"))
        // The logged-in user is stored with the member code as its username.
        assertEquals("WES-0001", UserPreferences.getInstance(login).getUser().username)
        keepsNoPassword("leader123")
        // After Phone.boot, the home relaunched from the same intent must not finish itself, so
        // the stored login still counts after a restart.
        Phone.boot()
        assertFalse(launch(MainActivity::class.java, home).isFinishing)
    }

    @Test
    fun newMemberChecksTheChurchCodeSignsUpAndLogsInTheFirstTime() {
        Phone.online()
        val church = launch(ChurchCodeActivity::class.java)
        // NONE01 is refused; unlike the member login, the error is set on the EditText inside the
        // layout, not on the layout itself.
        church.type(R.id.otp_number, "NONE01")
        church.click(R.id.church_code_ver)
        waitFor("the error") { church.findViewById<TextInputLayout>(R.id.otp_number).editText!!.error != null }
        assertEquals("Invalid Church Code", church.findViewById<TextInputLayout>(R.id.otp_number).editText!!.error)
        church.type(R.id.otp_number, "WES001")
        church.click(R.id.church_code_ver)
        val toSignUp = started(SignUpActivity::class.java)

        val signUp = launch(SignUpActivity::class.java, toSignUp)
        // The checked code's society name fills this field.
        assertEquals("Wesley Society", signUp.findViewById<TextInputLayout>(R.id.reg_church_code).editText!!.text.toString())
        // The register button gets its listener only after the member types and classes load, so
        // the listener signals that the dropdowns are filled.
        waitFor("the member types and classes") { signUp.findViewById<View>(R.id.member_reg_btn).hasOnClickListeners() }
        val dropdown = { id: Int -> signUp.findViewById<MaterialAutoCompleteTextView>(id) }
        assertEquals(3, dropdown(R.id.mem_mem_type_id).adapter.count)
        assertEquals("Zion Class", dropdown(R.id.mem_class_id).adapter.getItem(1))
        // With nothing filled in, the first name is flagged first.
        signUp.click(R.id.member_reg_btn)
        assertEquals("Provide your first name", signUp.findViewById<TextInputLayout>(R.id.reg_fname).editText!!.error)
        val phone = phone()
        listOf(R.id.reg_fname to "Esi", R.id.reg_lname to "Quaye", R.id.reg_mem_phone to phone).forEach { signUp.type(it.first, it.second) }
        // setText with filter false sets each choice without opening the dropdown list.
        listOf(R.id.mem_gender to "Female", R.id.mem_marital to "Single", R.id.mem_mem_type_id to "Full Member",
            R.id.mem_class_id to "Zion Class").forEach { dropdown(it.first).setText(it.second, false) }
        val birthday = signUp.findViewById<DatePicker>(R.id.datePicker)
        // DatePicker months count from zero, so 4 is May; a birthday five years ago is under the
        // age limit.
        birthday.updateDate(java.time.Year.now().value - 5, 4, 17)
        assertTrue(messageAfter { signUp.click(R.id.member_reg_btn) }.contains("below age limit"))
        birthday.updateDate(1990, 4, 17)
        // A valid form opens a confirmation AlertDialog, and the registration goes out only when
        // its positive button is clicked.
        signUp.click(R.id.member_reg_btn)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the registration") { signUp.isFinishing }
        // The welcome SMS holds the new member code and a temporary password, e.g. "code WES-0003,
        // temporary password x1y2" gives WES-0003 and x1y2.
        val (code, password) = Regex("code (\\S+), temporary password (\\S+)").find(BackendServer.lastSms(phone)!!)!!.destructured

        memberLogsIn(launch(LoginActivity::class.java), code, password)
        // A first login with the temporary password leads to the OTP screen rather than the home.
        val toOtp = started(OTPActivity::class.java)
        assertEquals("member", toOtp.getStringExtra("from"))
        launch(OTPActivity::class.java, toOtp).type(R.id.otp_number, otp(phone))
        // After the OTP the member must set a password of their own; only that password reaches
        // MainActivity.
        setsPassword(started(RstPwdActivity::class.java), "my-pass")
        memberLogsIn(launch(LoginActivity::class.java, started(LoginActivity::class.java)), code, "my-pass")
        // The home is started with a session token.
        assertNotNull(started(MainActivity::class.java).getStringExtra("token"))
    }
}
