/*
 * Declares the app's HTTP calls for Retrofit, which turns each annotated suspend function into a
 * request on whichever client creates it. Every function returns Response, so a non-success status
 * comes back with its code and error body instead of being thrown. Network failures still throw.
 * Path segments in braces are filled from parameters marked @Path, and @Body values are serialized
 * by the client's converter as the request body.
 */
package app.api

import app.model.AnnouncementResponse
import app.model.AttendanceParentResponseBody
import app.model.AttendanceParentResponseBody.AttHistParentItem.AttHistChildResponse
import app.model.BuyBookOnPayStackResp
import app.model.BuyBookRequest
import app.model.ChurchClassResponse
import app.model.ClassAttendanceBd
import app.model.ClassMembersResponse
import app.model.EventsResponse
import app.model.GNewsRpBd
import app.model.GoogleDirectionDto
import app.model.LoginResponseMember
import app.model.MemberRolesRespBd
import app.model.MemberTypeResponse
import app.model.OTPRspBd
import app.model.OrgJoinRespBody
import app.model.OrgsRespBody
import app.model.PasswordsResponseBody
import app.model.RegisterGuestRqBd
import app.model.SocEventsResponse
import app.model.SocietyLocResp
import app.model.SubmitResponse
import app.model.VerifyPaymentResponse
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The app's REST API. Paths are relative to the client's base URL: news and events to the Strapi
 * client (ApiClients.createStrapiClient), directions to the Google client, the rest to the MCRP
 * client (ApiClients.createAuthenticatedClient), which sends the bearer token that member calls need.
 */
interface ApiService {
    // Strapi
    @GET("api/news")
    suspend fun getNews(): Response<GNewsRpBd>

    /**
     * Events, like news, take no parameters.
     */
    @GET("api/events")
    suspend fun getEvents(): Response<EventsResponse>

    // Google Directions
    @GET("directions/json")
    suspend fun getDirections(@Query("origin") origin: String, @Query("destination") destination: String, @Query("key") key: String, @Query("mode") mode: String): Response<GoogleDirectionDto>

    // Churches and sign-up
    @GET("societies")
    suspend fun getSocietyLocations(): Response<SocietyLocResp>

    /**
     * The code replaces {churchCode} and is URL-encoded first. This call returns a single Society,
     * unlike the full list above.
     */
    @GET("societies/{churchCode}")
    suspend fun getChurchByCode(@Path("churchCode") churchCode: String): Response<SocietyLocResp.Society>

    @GET("societies/{churchCode}/classes")
    suspend fun getChurchClasses(@Path("churchCode") churchCode: String): Response<ChurchClassResponse>

    @GET("member-types")
    suspend fun getMemberTypes(): Response<MemberTypeResponse>

    /**
     * Sign-up and log-in take a free-form JSON object, so the field names are set by the caller.
     */
    @POST("members")
    suspend fun signUp(@Body body: JsonObject): Response<SubmitResponse>

    // Log-in, one-time codes and passwords
    @POST("members/login")
    suspend fun loginMember(@Body body: JsonObject): Response<LoginResponseMember>

    /**
     * Guest log-in, guest registration and member log-in all return the same response type.
     */
    @POST("guests/login")
    suspend fun login(@Body body: JsonObject): Response<LoginResponseMember>

    @POST("guests")
    suspend fun registerGuest(@Body body: RegisterGuestRqBd): Response<LoginResponseMember>

    /**
     * The three code requests send no body or parameters.
     */
    @POST("otp/request")
    suspend fun requestOtp(): Response<OTPRspBd>

    @POST("otp/send")
    suspend fun sendOtp(): Response<OTPRspBd>

    @POST("otp/resend")
    suspend fun resendOtp(): Response<OTPRspBd>

    /**
     * Verification and the three password calls also take free-form JSON objects.
     */
    @POST("otp/verify")
    suspend fun verifyOtp(@Body body: JsonObject): Response<OTPRspBd>

    @POST("password/forgot")
    suspend fun forgotPassword(@Body body: JsonObject): Response<PasswordsResponseBody>

    @POST("password/reset")
    suspend fun resetPassword(@Body body: JsonObject): Response<PasswordsResponseBody>

    @POST("password/change")
    suspend fun changePassword(@Body body: JsonObject): Response<PasswordsResponseBody>

    // Member area
    @GET("members/{userId}/roles")
    suspend fun getMemberRoles(@Path("userId") userId: String): Response<MemberRolesRespBd>

    @GET("announcements")
    suspend fun getAnnouncements(): Response<AnnouncementResponse>

    @GET("society-events")
    suspend fun getSocEvents(): Response<SocEventsResponse>

    @GET("organizations")
    suspend fun getOrganizations(): Response<OrgsRespBody>

    @POST("organizations/join")
    suspend fun joinOrganization(@Body body: JsonObject): Response<OrgJoinRespBody>

    @GET("classes/{classId}/members")
    suspend fun getClassMembers(@Path("classId") classId: String): Response<ClassMembersResponse>

    /**
     * Attendance is sent as a ClassAttendanceBd body to the same path that the GET below reads.
     */
    @POST("attendance")
    suspend fun submitClassAttendance(@Body body: ClassAttendanceBd): Response<SubmitResponse>

    /**
     * Returns the weekly records whose AttHistParentItem entries AttendanceHistoryParentAdapter
     * shows as rows.
     */
    @GET("attendance")
    suspend fun getAttendanceHistory(): Response<AttendanceParentResponseBody>

    /**
     * Returns the detail for one record as AttHistChildResponse, the type nested in
     * AttHistParentItem.
     */
    @GET("attendance/{id}")
    suspend fun getClassAttendanceHistory(@Path("id") id: String): Response<AttHistChildResponse>

    // Books
    @POST("books/buy")
    suspend fun buyBook(@Body body: BuyBookRequest): Response<BuyBookOnPayStackResp>

    /**
     * The payment reference goes into the path, URL-encoded, and the result is a
     * VerifyPaymentResponse.
     */
    @GET("payments/verify/{reference}")
    suspend fun verifyPayment(@Path("reference") reference: String): Response<VerifyPaymentResponse>
}
