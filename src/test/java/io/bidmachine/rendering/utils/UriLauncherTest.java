/*
 * Loads a rendered interstitial from a local BidMachineServer, then clicks links in its creative.
 * Each click adds a ProcessingResult to the controller's openResults, and Robolectric records any
 * activity intent started. A second local HTTP server stands in for the click and tracking
 * endpoints: /click redirects, /broken answers 500, everything else 200, and each request path is
 * logged in hits. The tests cover calendar links, bmlink install and click-proxy links, intent and
 * https links, and text with no scheme.
 */
package io.bidmachine.rendering.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import io.bidmachine.AdsFormat;
import io.bidmachine.host.PlacementAd;
import io.bidmachine.host.PlacementAdTest;
import io.bidmachine.rendering.internal.controller.z;
import io.bidmachine.server.BidMachineServer;
import io.bidmachine.util.ProcessingResult;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A click on a rendered ad's link runs its open-url action, which hands the link to the launcher; it answers on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class UriLauncherTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> hits = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;
    private String base;
    private BidMachineServer ads;
    private z controller;

    /**
     * Both servers and the rendered ad are built fresh for each test and stopped in stopServer, so
     * hits and openResults start over each time.
     */
    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().toString();
            hits.add(path);
            if (path.startsWith("/click")) {
                exchange.getResponseHeaders().add("Location", "https://landing.example/page");
                exchange.sendResponseHeaders(302, -1);
            } else {
                exchange.sendResponseHeaders(path.startsWith("/broken") ? 500 : 200, -1);
            }
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        ads = new BidMachineServer().start();
        controller = PlacementAdTest.loadRendered(ads, new PlacementAd(AdsFormat.Interstitial, "p1", new PlacementAdTest().listener), "<p>ad</p>");
    }

    @After
    public void stopServer() {
        server.stop(0);
        ads.stop();
    }

    /** A click on the link in the ad's creative. */
    private Object launch(String link) throws InterruptedException {
        // Counts results before the click, then idles the main looper and sleeps 10 ms, up to 400
        // times (about four seconds), until a result is posted. Exactly one new result must
        // appear, and that one is returned.
        List<Object> results = controller.controller.openResults;
        int before = results.size();
        PlacementAdTest.click(controller, link);
        for (int i = 0; i < 400 && results.size() == before; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(before + 1, results.size());
        return results.get(before);
    }

    /**
     * Each call removes the next started activity from Robolectric's queue, so calls must follow
     * the order of the launches.
     */
    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void calendarLinkOpensAnInsertChooser() throws Exception {
        // The event JSON is encoded into eventJson; the launcher starts a chooser wrapping an
        // ACTION_INSERT intent, mapping summary to title and a weekly recurrence to the rule
        // FREQ=WEEKLY;INTERVAL=1.
        String event = Uri.encode("{\"summary\":\"Raid night\",\"start\":\"2026-12-24T20:00:00+01:00\",\"recurrence\":{\"frequency\":\"weekly\"}}");
        assertEquals(ProcessingResult.SUCCESS, launch("calendar://create?eventJson=" + event));
        Intent insert = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals("Raid night", insert.getStringExtra("title"));
        assertEquals("FREQ=WEEKLY;INTERVAL=1", insert.getStringExtra("rrule"));

        // An empty event object gives FAILURE instead of opening a chooser.
        assertEquals(ProcessingResult.FAILURE, launch("calendar://create?eventJson=%7B%7D"));
    }

    @Test
    public void bmlinksInstallInlineAndFollowTheClickProxy() throws Exception {
        String store = Uri.encode("market://details?id=com.game");
        String tracking = Uri.encode(base + "/track");
        // The inline-install link opens an intent whose data is a web details URL built from the
        // store link's id; the tracking URL is requested separately and is checked at the end.
        assertEquals(ProcessingResult.SUCCESS, launch("bmlink://inlineinstalls?primaryUrl=" + store + "&primaryTrackingUrl=" + tracking));
        Intent install = started();
        assertEquals("com.android.vending", install.getPackage());
        assertEquals("https://play.google.com/d?id=com.game", install.getDataString());

        // The click proxy follows the 302 from /click and opens the Location target instead of the
        // proxy URL.
        assertEquals(ProcessingResult.SUCCESS, launch("bmlink://clickproxy?primaryUrl=" + Uri.encode(base + "/click")));
        assertEquals("https://landing.example/page", started().getDataString());

        // When the primary URL answers 500, the fallbackUrl is opened and the result is still
        // SUCCESS; with no fallback the same link gives FAILURE.
        assertEquals(ProcessingResult.SUCCESS, launch("bmlink://clickproxy?primaryUrl=" + Uri.encode(base + "/broken")
                + "&fallbackUrl=" + Uri.encode("game://fallback")));
        assertEquals("game://fallback", started().getDataString());
        assertEquals(ProcessingResult.FAILURE, launch("bmlink://clickproxy?primaryUrl=" + Uri.encode(base + "/broken")));

        // The tracking request runs apart from the click, so hits is polled up to 200 times at 10
        // ms.
        for (int i = 0; i < 200 && !hits.contains("/track"); i++) {
            Thread.sleep(10);
        }
        assertTrue(hits.toString(), hits.contains("/track"));
    }

    @Test
    public void otherSchemesOpenAsIntentsAndSchemelessLinksAreInvalid() throws Exception {
        // The intent link is parsed and its scheme field replaces intent in the opened data,
        // keeping the host and path.
        assertEquals(ProcessingResult.SUCCESS, launch("intent://item/7#Intent;scheme=game;package=com.game;end"));
        assertEquals("game://item/7", started().getDataString());
        assertEquals(ProcessingResult.SUCCESS, launch("https://example.com/offer"));
        assertEquals("https://example.com/offer", started().getDataString());
        // Text with no scheme gives INVALID_URI, a result distinct from FAILURE.
        assertEquals(ProcessingResult.INVALID_URI, launch("no scheme here"));
    }
}
