/*
 * Tests static GeocodingUtils helpers against Robolectric shadows. The helpers decide whether the
 * picker is available for an SDK level or a flag, cap a requested pick limit, group an output
 * device's direct audio profiles by encoding, pick the preferred audio device for given
 * attributes, read typed Parcelables from a Bundle, and check permissions against the installed
 * package's requested ones. Where a test needs another SDK level, SDK_INT is changed by reflection
 * and restored in a finally block.
 */
package geocoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioProfile;
import android.os.Build;
import android.os.Bundle;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import attributes.AudioAttributesWrapper;
import audio.AudioProfileEntry;
import picker.PickLimitHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.AudioProfileBuilder;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GeocodingUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AudioManager audioManager = context.getSystemService(AudioManager.class);
    private final AudioAttributesWrapper music = new AudioAttributesWrapper(
            new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build());

    @Test
    public void pickerAvailableFromApi36OrWithTheFlag() {
        // At the default test level the flag alone decides. At level 36 the picker is available
        // even with the flag false.
        assertFalse(GeocodingUtils.isPickerAvailable(false));
        assertTrue(GeocodingUtils.isPickerAvailable(true));
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 36);
        try {
            assertTrue(GeocodingUtils.isPickerAvailable(false));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void pickLimitIsCappedByThePicker() {
        // The test needs the cap above 1 and finite only so that 1, cap and cap + 1 are three
        // distinct cases.
        int cap = GeocodingUtils.getPickImagesMaxLimit();
        assertTrue(cap > 1 && cap < Integer.MAX_VALUE);
        // A null limit gives the cap, 1 stays 1, the cap stays the cap, and cap + 1 is cut down to
        // the cap.
        assertEquals(cap, GeocodingUtils.getPickImagesLimit(new PickLimitHolder(null)));
        assertEquals(1, GeocodingUtils.getPickImagesLimit(new PickLimitHolder(1L)));
        assertEquals(cap, GeocodingUtils.getPickImagesLimit(new PickLimitHolder((long) cap)));
        assertEquals(cap, GeocodingUtils.getPickImagesLimit(new PickLimitHolder(cap + 1L)));
    }

    /**
     * Each profile has a single 48000 Hz rate and no channel index masks, so only format,
     * encapsulation and channel masks vary.
     */
    private static AudioProfile profile(int format, int encapsulation, int... masks) {
        return AudioProfileBuilder.newBuilder().setFormat(format).setSamplingRates(new int[] {48000})
                .setChannelMasks(masks).setChannelIndexMasks(new int[0]).setEncapsulationType(encapsulation).build();
    }

    @Test
    public void directProfilesAreMergedPerEncoding() {
        int surround = AudioFormat.CHANNEL_OUT_5POINT1;
        int stereo = AudioFormat.CHANNEL_OUT_STEREO;
        // Five profiles: PCM 16-bit in 5.1, AC3 in stereo and again in 5.1, E-AC3 in stereo with
        // IEC 61937 encapsulation, and MP3 in stereo.
        AudioDeviceInfo hdmi = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_HDMI).setProfiles(ImmutableList.of(
                profile(AudioFormat.ENCODING_PCM_16BIT, AudioProfile.AUDIO_ENCAPSULATION_TYPE_NONE, surround),
                profile(AudioFormat.ENCODING_AC3, AudioProfile.AUDIO_ENCAPSULATION_TYPE_NONE, stereo),
                profile(AudioFormat.ENCODING_AC3, AudioProfile.AUDIO_ENCAPSULATION_TYPE_NONE, surround),
                profile(AudioFormat.ENCODING_E_AC3, AudioProfile.AUDIO_ENCAPSULATION_TYPE_IEC61937, stereo),
                profile(AudioFormat.ENCODING_MP3, AudioProfile.AUDIO_ENCAPSULATION_TYPE_NONE, stereo))).build();
        shadowOf(audioManager).addOutputDeviceWithDirectProfiles(hdmi);
        Map<Integer, Set<Integer>> found = new HashMap<>();
        // The results are flattened into a map from encoding to mask set for one comparison. A
        // repeated encoding would overwrite the earlier entry here.
        for (AudioProfileEntry entry : GeocodingUtils.getDirectAudioProfiles(audioManager, music).profiles) {
            found.put(entry.encoding, entry.channelMasks);
        }
        // One entry is expected per encoding: AC3's two profiles become one set with both masks,
        // and no E-AC3 or MP3 entry is expected.
        assertEquals(Map.of(AudioFormat.ENCODING_PCM_16BIT, Set.of(stereo, surround),
                AudioFormat.ENCODING_AC3, Set.of(stereo, surround)), found);
    }

    @Test
    public void preferredDeviceIsTheFirstOrNull() {
        // With no devices set for these attributes, the result is null.
        assertNull(GeocodingUtils.getPreferredAudioDevice(audioManager, music));
        AudioDeviceInfo speaker = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).build();
        AudioDeviceInfo hdmi = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_HDMI).build();
        // The shadow lists the speaker before HDMI, and the speaker itself is expected back.
        shadowOf(audioManager).setAudioDevicesForAttributes(music.getAttributes(), ImmutableList.of(speaker, hdmi));
        assertSame(speaker, GeocodingUtils.getPreferredAudioDevice(audioManager, music));
    }

    @Test
    public void typedParcelablesComeBack() {
        Bundle bundle = new Bundle();
        // A 1x1 bitmap is enough to make a real Icon to store in the Bundle.
        Icon icon = Icon.createWithBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        ArrayList<Bundle> list = new ArrayList<>();
        list.add(new Bundle());
        bundle.putParcelable("icon", icon);
        bundle.putParcelableArrayList("list", list);
        assertSame(icon, GeocodingUtils.getParcelableIcon("icon", bundle));
        assertEquals(list, GeocodingUtils.getParcelableBundleList("list", bundle));
        // Asking for an Icon under the key that holds a list gives null rather than throwing.
        assertNull(GeocodingUtils.getParcelableIcon("list", bundle));
    }

    @Test
    public void permissionsAreTheInstalledPackagesRequests() {
        PackageInfo info = new PackageInfo();
        info.packageName = context.getPackageName();
        info.requestedPermissions = new String[] {Manifest.permission.INTERNET, Manifest.permission.CAMERA};
        shadowOf(context.getPackageManager()).installPackage(info);
        // Only the requested list is consulted: INTERNET and CAMERA are listed and RECORD_AUDIO is
        // not.
        assertTrue(GeocodingUtils.hasPermission(context, Manifest.permission.INTERNET));
        assertFalse(GeocodingUtils.hasPermission(context, Manifest.permission.RECORD_AUDIO));
        assertTrue(GeocodingUtils.hasCameraPermission(context));

        // Reinstalling under the same package name replaces the earlier requests, so CAMERA is no
        // longer listed.
        info.requestedPermissions = new String[] {Manifest.permission.INTERNET};
        shadowOf(context.getPackageManager()).installPackage(info);
        assertFalse(GeocodingUtils.hasCameraPermission(context));

        // A null requested-permissions array counts as none rather than failing.
        info.requestedPermissions = null;
        shadowOf(context.getPackageManager()).installPackage(info);
        assertFalse(GeocodingUtils.hasCameraPermission(context));

        // With the package removed, both checks give false.
        shadowOf(context.getPackageManager()).removePackage(context.getPackageName());
        assertFalse(GeocodingUtils.hasPermission(context, Manifest.permission.INTERNET));
        assertFalse(GeocodingUtils.hasCameraPermission(context));
    }
}
