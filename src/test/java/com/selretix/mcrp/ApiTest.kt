package com.selretix.mcrp

import app.api.ApiService
import app.location.ApiClients
import app.model.BuyBookRequest
import app.model.ClassAttendanceBd
import app.model.RegisterGuestRqBd
import backend.BackendServer
import com.google.gson.JsonObject
import com.selretix.church.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The REST jobs through the app's ApiClients and ApiService, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ApiTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun startServerAndGoOnline() {
        BackendServer.start()
        Phone.online()
    }

    private fun api(token: String) = ApiClients.createAuthenticatedClient(context, token).create(ApiService::class.java)

    private fun json(vararg pairs: Pair<String, String>) = JsonObject().apply { pairs.forEach { addProperty(it.first, it.second) } }

    private fun phone() = "05" + System.nanoTime().toString().takeLast(8)

    private suspend fun loginMember(username: String, password: String) =
        api("").loginMember(json("username" to username, "password" to password)).body()!!

    @Test
    fun guestRegistersLogsInAndVerifiesOtp() = runBlocking {
        val phone = phone()
        val open = api("")
        val guest = RegisterGuestRqBd("Abena", "Ofori", "abena@mcrp.test", phone, "pass-1")
        assertEquals(200, open.registerGuest(guest).code())
        assertEquals(409, open.registerGuest(guest).code())
        // the registering client carries the session cookie, as RegisterGuestJob's OTP request needs
        assertEquals(200, open.requestOtp().code())
        assertEquals(401, open.login(json("username" to phone, "password" to "wrong")).code())
        val guestApi = api(open.login(json("username" to phone, "password" to "pass-1")).body()!!.token!!)
        assertEquals(200, guestApi.resendOtp().code())
        val otp = BackendServer.lastSms(phone).filter { it.isDigit() }
        assertEquals(400, guestApi.verifyOtp(json("otpCode" to "x$otp")).code())
        assertEquals(200, guestApi.verifyOtp(json("otpCode" to otp)).code())
    }

    @Test
    fun memberCallsNeedTheBearerToken() = runBlocking {
        assertEquals(401, api("").getAnnouncements().code())
        val member = api(api("").login("WES-0001", "leader123").body()!!.token!!)
        assertFalse(member.getAnnouncements().body()!!.data!!.isEmpty())
        assertEquals("classAttendance", member.getMemberRoles("u1").body()!!.data!![0].semiComponentShortName)
    }

    @Test
    fun memberSignsUpLogsInAndJoinsAnOrganisation() = runBlocking {
        val open = api("")
        assertEquals("Wesley Society", open.getChurchByCode("WES001").body()!!.societyName)
        assertEquals(404, open.getChurchByCode("NONE01").code())
        val classId = open.getChurchClasses("WES001").body()!!.data!![0].id
        val phone = phone()
        val form = json("firstName" to "Esi", "lastName" to "Quaye", "phoneNumber" to phone, "memberClassId" to classId,
            "memberTypeId" to open.getMemberTypes().body()!!.data!![0].id, "churchCode" to "CAL002")
        assertEquals(400, open.signUp(form).code())
        form.addProperty("churchCode", "WES001")
        assertTrue(open.signUp(form).body()!!.success)
        val (code, password) = Regex("code (\\S+), temporary password (\\S+)").find(BackendServer.lastSms(phone))!!.destructured
        val first = loginMember(code, password)
        assertEquals(true, first.firstTimeLogin)
        val member = api(first.token!!)
        assertEquals(200, member.changePassword(json("newPassword" to "new-pass")).code())
        assertEquals(false, loginMember(code, "new-pass").firstTimeLogin)

        val join = json("organizationId" to member.getOrganizations().body()!!.data!![0].id!!, "positionId" to "p", "joinDate" to "2025-10-01")
        assertEquals("Esi Quaye", member.joinOrganization(join).body()!!.memberName)
        assertEquals(409, member.joinOrganization(join).code())
    }

    @Test
    fun submittedAttendanceComesBackInTheHistory() = runBlocking {
        val leader = api(loginMember("WES-0001", "leader123").token!!)
        assertEquals(403, leader.getClassMembers("c3").code())
        val marks = leader.getClassMembers("c1").body()!!.data!!.map { ClassAttendanceBd.AttendanceMemberListItem("", 1, it.id) }
        val week = ClassAttendanceBd("2000-01-03", 1, marks, 2000)
        assertTrue(leader.submitClassAttendance(week).body()!!.success)
        assertEquals(409, leader.submitClassAttendance(week).code())
        val record = leader.getAttendanceHistory().body()!!.data!!.first { it.dateMarked == "2000-01-03" }
        assertEquals(marks.size, leader.getClassAttendanceHistory(record.id!!).body()!!.attendanceData.size)
    }

    @Test
    fun resetTokenSetsANewPasswordOnce() = runBlocking {
        val phone = phone()
        val open = api("")
        open.registerGuest(RegisterGuestRqBd("Kwame", "Addo", "", phone, "old-pass"))
        val reset = json("token" to open.forgotPassword(json("phoneNumber" to phone)).body()!!.resetToken!!, "password" to "new-pass")
        assertEquals(200, open.resetPassword(reset).code())
        assertEquals(400, open.resetPassword(reset).code())
        assertEquals(200, open.login(json("username" to phone, "password" to "new-pass")).code())
    }

    @Test
    fun bookPaymentStaysUnpaidUntilPaid() = runBlocking {
        val open = api("")
        val reference = open.buyBook(BuyBookRequest("Lent", "device")).body()!!.reference
        assertEquals("False", open.verifyPayment(reference).body()!!.status)
        BackendServer.markPaid(reference)
        assertEquals("True", open.verifyPayment(reference).body()!!.status)
    }

    @Test
    fun newsEventsAndDirections() = runBlocking {
        val strapi = ApiClients.createStrapiClient(context).create(ApiService::class.java)
        assertEquals("Harvest thanksgiving", strapi.getNews().body()!!.data[0].attributes!!.title)
        assertFalse(strapi.getEvents().body()!!.data!!.isEmpty())
        val google = ApiClients.createStrapiClient(context).newBuilder()
            .baseUrl(context.getString(R.string.google_api_base_url)).build().create(ApiService::class.java)
        val leg = google.getDirections("5.5560,-0.1969", "6.6885,-1.6244", "", "DRIVING").body()!!.routes[0].legs[0]
        assertTrue(leg.distance!!.value in 195000..210000)
    }
}
