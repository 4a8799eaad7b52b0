/*
 * Robolectric test that sends NotifService an intent with three text extras, runs its handler
 * directly, then checks the toast, the posted notification's channel and texts, and that tapping
 * it opens an activity.
 */
package net.bravalin.tv.guide.argentina.services;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotifServiceTest {

    @Test
    public void alertsProgramme() {
        var app = RuntimeEnvironment.getApplication();
        var start = new Intent(app, NotifService.class).putExtra("title", "News").putExtra("description", "At 9").putExtra("bigdescription", "Long");
        // Fails early unless the manifest declares a service matching this intent.
        assertNotNull(app.getPackageManager().resolveService(start, 0));
        Robolectric.buildIntentService(NotifService.class, start).handleIntent();
        assertEquals("News", ShadowToast.getTextOfLatestToast());
        var manager = app.getSystemService(NotificationManager.class);
        // The service must post with id 999 for this lookup to find it.
        var alert = shadowOf(manager).getNotification(999);
        assertNotNull(manager.getNotificationChannel(alert.getChannelId()));
        var shown = shadowOf(alert);
        // Joining the three texts checks them in one assertion; a null part would show up as the
        // text null.
        assertEquals("NewsAt 9Long", "" + shown.getContentTitle() + shown.getContentText() + shown.getBigText());
        assertNotNull(app.getPackageManager().resolveActivity(shadowOf(alert.contentIntent).getSavedIntent(), 0));
    }
}
