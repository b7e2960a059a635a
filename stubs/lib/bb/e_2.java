package bb;

/** Stand-in for Firebase Remote Config's config container under the name app.database.DispatchTask names. */
public class e_2 {
}
