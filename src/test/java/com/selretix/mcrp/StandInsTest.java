package com.selretix.mcrp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import app.location.LocationDetails;
import app.location.LocationLiveData;
import app.model.Book;
import app.model.Lectionary;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Firebase and Play services location stand-ins as the app uses them. */
@RunWith(RobolectricTestRunner.class)
public class StandInsTest {

    /** As LectionaryActivity reads "Lectionary" ordered by lecid; a change fires the listener again. */
    @Test
    public void databaseListenerGetsSeededAndChangedLectionaries() {
        DatabaseReference lectionaries = FirebaseDatabase.getInstance().getReference().child("Lectionary");
        List<List<Lectionary>> seen = new ArrayList<>();
        ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                List<Lectionary> list = new ArrayList<>();
                for (DataSnapshot child : snapshot.getChildren()) list.add(child.getValue(Lectionary.class));
                seen.add(list);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
        lectionaries.orderByChild("lecid").addValueEventListener(listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, seen.size());
        assertEquals("tested in the wilderness", seen.get(0).get(1).getLectheme());

        Lectionary added = new Lectionary();
        added.setLecid("0");
        added.setLectheme("advent");
        lectionaries.child("z0").setValue(added);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, seen.size());
        assertEquals("advent", seen.get(1).get(0).getLectheme());
        assertEquals(3, seen.get(1).size());

        lectionaries.removeEventListener(listener);
        lectionaries.child("z0").setValue(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, seen.size());

        List<Book> books = new ArrayList<>();
        FirebaseDatabase.getInstance().getReference().child("Book/b1").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                books.add(snapshot.getValue(Book.class));
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(52), books.get(0).getEnd());
        assertEquals(Boolean.TRUE, books.get(0).getAvailable());
    }

    /** The platform's last-known location, then a new fix, reach a LocationLiveData observer. */
    @Test
    public void platformLocationReachesLocationLiveData() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location(5.6, -0.19));

        LocationLiveData liveData = new LocationLiveData(app);
        List<LocationDetails> seen = new ArrayList<>();
        liveData.observeForever(seen::add);
        liveData.startLocationUpdates();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new LocationDetails("5.6", "-0.19"), seen.get(0));

        shadowOf(locationManager).simulateLocation(location(5.65, -0.2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new LocationDetails("5.65", "-0.2"), seen.get(seen.size() - 1));
    }

    private static Location location(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
