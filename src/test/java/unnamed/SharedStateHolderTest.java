/*
 * Covers several unrelated features: the games compare-profile intent, a preconnect report gated
 * by a flag, interstitial display chosen by client version, stream extraction by sniffing, and key
 * builders that check their sizes. Flag values go into zzba.zzc().values and are cleared after
 * every test. The calls list records the order of side effects across fakes and callbacks, and
 * each assertion compares that order as a whole.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.client.zzt;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.games.PlayGames;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharedStateHolderTest {
    /**
     * The fakes in each test append to this list, so an assertion can check the order of calls
     * across components.
     */
    private final List<String> calls = new ArrayList<>();

    @After
    public void clearFlags() {
        // The flag values are static and would carry over into later tests without this step.
        zzba.zzc().values.clear();
    }

    @Test
    public void gamesCompareCallSendsItsNamesInOrderAndGivesTheServiceIntent() {
        // The three names go into the intent extras under their own keys, in the order they are
        // given.
        Intent compare = PlayGames.getPlayersClient(Robolectric.buildActivity(Activity.class).get())
                .getCompareProfileIntentWithAlternativeNameHints("p2", "Rival", "Me").getResult();
        assertEquals("p2", compare.getStringExtra("otherPlayerId"));
        assertEquals("Rival", compare.getStringExtra("otherPlayerInGameName"));
        assertEquals("Me", compare.getStringExtra("currentPlayerInGameName"));
    }

    @Test
    public void preconnectSendsTheSdkVersionAndPingsWhenTheFlagIsOn() {
        // The report goes out only while this flag is true.
        zzba.zzc().values.put(Flags.preconnectReportEnabled.name, true);
        EventLog log = new EventLog();
        // The reporter runs on the caller's thread and records each URL it is asked to ping.
        log.reporting = new ReportingService(Runnable::run, new Reporter(new UrlGenerator("csi://ping"), (url, extras) -> {
            calls.add(url);
            return zzt.SUCCESS;
        }));
        ValueSupplier binder = () -> (PreconnectBinder) version -> calls.add("preconnect " + version);
        new SharedStateHolder(null, null, null, binder, new VersionInfoParcel("afma-1"), null, log).preconnect();
        // The preconnect call comes first with the version string, and then the ping URL with
        // action ptard.
        assertEquals(Arrays.asList("preconnect afma-1", "csi://ping?action=ptard&ptard=l"), calls);
    }

    /**
     * Records each call in calls, while showing with a context always throws, so that failure can
     * be traced to the ad's callback.
     */
    final class Adapter implements MediationAdapter {
        @Override
        public void setImmersiveMode(boolean immersive) {
            calls.add("immersive " + immersive);
        }

        @Override
        public void showInterstitial() {
            calls.add("show");
        }

        @Override
        public void showInterstitialWithContext(IObjectWrapper context) {
            throw new IllegalStateException("no activity");
        }
    }

    @Test
    public void interstitialShowsWithoutContextBelowTheFlagVersionAndAdapterFailuresReachTheCallback() {
        // The client jar version is compared with this flag: at 9 the ad shows without a context,
        // and at 10 it takes the context path.
        zzba.zzc().values.put(Flags.minClientJarForContextShow.name, 10);
        InterstitialAd ad = new InterstitialAd("unit-1");
        ad.adapter = new Adapter();
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                calls.add("failed: " + error.getMessage());
            }
        });
        ad.versionInfo.clientJarVersion = 9;
        ad.show(null);
        ad.versionInfo.clientJarVersion = 10;
        ad.show(null);
        // Both shows first turn immersive mode off, and the second show's exception reaches the
        // callback as an AdError carrying the same message.
        assertEquals(Arrays.asList("immersive false", "show", "immersive false", "failed: no activity"), calls);
    }

    /**
     * Sniffing moves peekPosition to 4 and returns the fixed answer, so the test can see the
     * position reset afterwards; init keeps the output it is given.
     */
    static class FakeExtractor implements StreamExtractor {
        final boolean readable;
        StreamOutput output;

        FakeExtractor(boolean readable) {
            this.readable = readable;
        }

        @Override
        public boolean sniff(StreamInput input) {
            input.peekPosition = 4;
            return readable;
        }

        @Override
        public void init(StreamOutput output) {
            this.output = output;
        }

        @Override
        public Object getSniffFailureDetails() {
            return "no sync word";
        }
    }

    /**
     * A subclass so that the error message lists two different simple class names.
     */
    static final class OggExtractor extends FakeExtractor {
        OggExtractor(boolean readable) {
            super(readable);
        }
    }

    @Test
    public void extractionUsesTheFirstExtractorThatSniffsTheStream() throws Exception {
        FakeExtractor mp3 = new FakeExtractor(false);
        FakeExtractor ogg = new OggExtractor(true);
        // Extractors are tried in array order; the first fails its sniff, so the second is
        // initialized with the output.
        SharedStateHolder holder = new SharedStateHolder((uri, headers) -> new StreamExtractor[] {mp3, ogg});
        StreamReader reader = new StreamReader(new ByteArrayInputStream(new byte[8]));
        StreamOutput output = new StreamOutput() {
        };
        holder.extract(reader, Uri.EMPTY, Collections.emptyMap(), 0, 8, output);
        assertSame(output, ogg.output);
        // The peek position is back at 0 after the successful sniff.
        assertEquals(0, ((StreamInput) holder.third).peekPosition);
        SharedStateHolder none = new SharedStateHolder((uri, headers) -> new StreamExtractor[] {mp3, new OggExtractor(false)});
        UnrecognizedFormatException error = assertThrows(UnrecognizedFormatException.class,
                () -> none.extract(reader, Uri.EMPTY, Collections.emptyMap(), 0, 8, output));
        // When no extractor can read the stream, the message names each one by simple class name
        // in order, and each one's sniff failure details are collected.
        assertEquals("None of the available extractors (FakeExtractor, OggExtractor) could read the stream.", error.getMessage());
        assertEquals(Arrays.asList("no sync word", "no sync word"), error.sniffFailures);
    }

    @Test
    public void keyBuildersCheckSizesAndPrefixTinkKeysWithTheirId() throws Exception {
        SharedStateHolder cmac = new SharedStateHolder();
        // A key size of 24 is refused, and building without a valid key size fails as well.
        assertThrows(InvalidAlgorithmParameterException.class, () -> cmac.setKeySize(24));
        assertThrows(GeneralSecurityException.class, cmac::buildHmacKey);
        cmac.setKeySize(16);
        cmac.setTagSize(12);
        assertEquals(12, cmac.buildHmacKey().tagSizeBytes);
        // 2 to the power 2047 is a 2048-bit modulus, matching the 2048-bit parameters.
        BigInteger modulus = BigInteger.ONE.shiftLeft(2047);
        RsaKey key = new SharedStateHolder(9, 5, new RsaParameters(2048, ApiConfig.TINK), modulus).buildRsaSsaPkcs1Key();
        // With the TINK variant, the key's output prefix is built from the id 5.
        assertArrayEquals(new byte[] {1, 0, 0, 0, 5}, key.outputPrefix.array);
        // The same 2048-bit modulus with 3072-bit parameters fails to build.
        assertThrows(GeneralSecurityException.class,
                () -> new SharedStateHolder(9, 5, new RsaParameters(3072, ApiConfig.TINK), modulus).buildRsaSsaPkcs1Key());
    }
}
