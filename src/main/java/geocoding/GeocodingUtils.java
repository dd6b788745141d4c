/*
 * Static helpers that connect channel messages to Android platform services, with most of them
 * adapting to the running API level. The two geocoding entry points take a positional argument
 * list, call the listener-based Geocoder overloads, and send back a wrapped null reply or a
 * wrapped error. Results themselves reach the caller only through the GeocodeListener. setUp
 * registers one handler per geocoder message on the messenger, or clears those handlers when no
 * binding is given. The remaining helpers read direct audio profiles, the preferred audio device,
 * photo-picker limits, typed Bundle entries and the permissions declared in the package manifest.
 */
package geocoding;

import reply.ReplyCallback;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Icon;
import android.location.Geocoder;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioProfile;
import android.os.Build;
import android.os.Bundle;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;

import audio.AudioProfileEntry;
import audio.AudioProfileSet;

import binding.PluginBinding;

import messenger.BinaryMessenger;
import messenger.MessageCodec;

import collections.ListUtils;

import codec.DefaultCodec;

import channel.BasicMessageChannel;

import com.google.common.collect.ImmutableSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import attributes.AudioAttributesWrapper;

import picker.PickLimitHolder;

import formats.AudioFormats;

import bridge.ApiHandler;
import bridge.NotSupportedHandler;

public abstract class GeocodingUtils {
	/**
	 * The argument list must hold a Geocoder, a Double latitude, a Double longitude, a Long
	 * maxResults and a listener at positions 0 to 4. Each getClass() call throws
	 * NullPointerException on a null entry. Those checks sit outside the try, so a bad argument
	 * propagates to the caller instead of becoming a wrapped error reply.
	 */
	public static void getFromLocation(PluginBinding binding,
			Object args,
			final ReplyCallback reply) {
		args.getClass();
		List<Object> argsList = (List<Object>)args;
		Object geocoderArg = argsList.get(0);
		geocoderArg.getClass();
		Geocoder geocoder = (Geocoder)geocoderArg;
		Object latitudeArg = argsList.get(1);
		latitudeArg.getClass();
		double latitude = (Double)latitudeArg;
		Object longitudeArg = argsList.get(2);
		longitudeArg.getClass();
		double longitude = (Double)longitudeArg;
		Object maxResultsArg = argsList.get(3);
		maxResultsArg.getClass();
		// The Long is narrowed with an (int) cast at the call, which keeps only its low 32 bits.
		// For example, 4294967297L becomes 1.
		long maxResults = (Long)maxResultsArg;
		Object listenerArg = argsList.get(4);
		listenerArg.getClass();
		Geocoder.GeocodeListener listener = (Geocoder.GeocodeListener)listenerArg;
		List<Object> wrapped;
		try {
			// The binding is only null-checked, never used. Because the check is inside the try, a
			// null binding produces an error reply rather than an exception.
			binding.getClass();
			geocoder.getFromLocation(latitude, longitude, (int) maxResults, listener);
			// The reply only confirms that the request was handed to the Geocoder. Any Throwable
			// thrown synchronously by the call is turned into an error list by wrapError instead.
			wrapped = ListUtils.wrap(null);
		} catch (Throwable exception) {
			wrapped = ApiHandler.wrapError(exception);
		}
		reply.reply(wrapped);
	}

	/**
	 * The layout matches getFromLocation, except that position 1 is the place-name String and
	 * position 4 holds optional bounds. The bounds entry is not null-checked, so null is allowed.
	 */
	public static void getFromLocationName(PluginBinding binding,
			Object args,
			final ReplyCallback reply) {
		args.getClass();
		List<Object> argsList = (List<Object>)args;
		Object geocoderArg = argsList.get(0);
		geocoderArg.getClass();
		Geocoder geocoder = (Geocoder)geocoderArg;
		Object locationNameArg = argsList.get(1);
		locationNameArg.getClass();
		String locationName = (String)locationNameArg;
		Object maxResultsArg = argsList.get(2);
		maxResultsArg.getClass();
		long maxResults = (Long)maxResultsArg;
		Object listenerArg = argsList.get(3);
		listenerArg.getClass();
		Geocoder.GeocodeListener listener = (Geocoder.GeocodeListener)listenerArg;
		Object boundsArg = argsList.get(4);
		GeographicBounds bounds = (GeographicBounds)boundsArg;
		List<Object> wrapped;
		try {
			binding.getClass();
			// Non-null bounds select the overload that limits matches to the rectangle between the
			// lower-left and upper-right corners. Null bounds search without any area limit.
			if (bounds != null) {
				geocoder.getFromLocationName(locationName, (int) maxResults, bounds.lowerLeftLatitude, bounds.lowerLeftLongitude, bounds.upperRightLatitude, bounds.upperRightLongitude, listener);
			} else {
				geocoder.getFromLocationName(locationName, (int) maxResults, listener);
			}
			wrapped = ListUtils.wrap(null);
		} catch (Throwable exception) {
			wrapped = ApiHandler.wrapError(exception);
		}
		reply.reply(wrapped);
	}

	public static boolean isPickerAvailable(boolean isFlagSecurePresent) {
		// On BAKLAVA (36) or later this is true whatever the flag says; SDK 35 has no BAKLAVA constant.
		return ((Build.VERSION.SDK_INT >= 36) || isFlagSecurePresent);
	}

	/**
	 * Groups the direct playback profiles by encoding and merges their channel masks. Profiles
	 * that use IEC61937 encapsulation are skipped. Other encodings are kept only if
	 * AudioFormats.isSupported accepts them or AudioProfileSet.FORMATS has a key for them.
	 */
	public static AudioProfileSet getDirectAudioProfiles(AudioManager audioManager, AudioAttributesWrapper audioAttributes) {
		List<AudioProfile> audioProfiles = audioManager.getDirectProfilesForAttributes(audioAttributes.getAttributes());
		Map<Integer, Set<Integer>> audioProfilesFormatsMap = new HashMap<>();
		// 16-bit PCM is always seeded with stereo, so the result is never empty. Masks found later
		// for 16-bit PCM are merged into this set.
		audioProfilesFormatsMap.put(AudioFormat.ENCODING_PCM_16BIT, new HashSet<>(ListUtils.toList(AudioFormat.CHANNEL_OUT_STEREO)));
		for (int i = 0; i < audioProfiles.size(); i++) {
			AudioProfile audioProfile = audioProfiles.get(i);
			if (audioProfile.getEncapsulationType() != AudioProfile.AUDIO_ENCAPSULATION_TYPE_IEC61937) {
				int audioProfileFormat = audioProfile.getFormat();
				if (AudioFormats.isSupported(audioProfileFormat) || AudioProfileSet.FORMATS.containsKey(audioProfileFormat)) {
					// Repeated encodings are merged. For example, two profiles with the same
					// format and masks {A} and {B} yield a single entry holding {A, B}.
					if (audioProfilesFormatsMap.containsKey(audioProfileFormat)) {
						audioProfilesFormatsMap.get(audioProfileFormat).addAll(ListUtils.toList(audioProfile.getChannelMasks()));
					} else {
						audioProfilesFormatsMap.put(audioProfileFormat, new HashSet<>(ListUtils.toList(audioProfile.getChannelMasks())));
					}
				}
			}
		}
		// There is exactly one AudioProfileEntry per map key. Entries are added in HashMap
		// iteration order.
		ImmutableSet.Builder<AudioProfileEntry> profilesBuilder = ImmutableSet.builder();
		for (Map.Entry<Integer, Set<Integer>> entry : audioProfilesFormatsMap.entrySet()) {
			profilesBuilder.add(new AudioProfileEntry(entry.getKey(), entry.getValue()));
		}
		return new AudioProfileSet(profilesBuilder.build());
	}

	/**
	 * Returns the first device the AudioManager lists for these attributes. It returns null when
	 * the list is empty, so callers must handle null.
	 */
	public static AudioDeviceInfo getPreferredAudioDevice(AudioManager audioManager, AudioAttributesWrapper audioAttributes) {
		audioManager.getClass();
		List<AudioDeviceInfo> devices = audioManager.getAudioDevicesForAttributes(audioAttributes.getAttributes());
		if (devices.isEmpty()) {
			return null;
		} else {
			return devices.get(0);
		}
	}

	/**
	 * The ceiling is MediaStore's picker maximum on API 33 and later, or on API 30 to 32 when R
	 * extension version 2 or higher is present. Otherwise the ceiling is Integer.MAX_VALUE.
	 */
	public static int getPickImagesLimit(PickLimitHolder limit) {
		Long limitObject = limit.limit;
		int maxLimit;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) < 2)) {
			maxLimit = Integer.MAX_VALUE;
		} else {
			maxLimit = MediaStore.getPickImagesMaxLimit();
		}
		// A requested limit wins only if it is non-null and strictly below the ceiling. With a
		// ceiling of 100, a request of 5 returns 5, a request of 200 returns 100, and null returns
		// 100. A request below Integer.MIN_VALUE makes toIntExact throw ArithmeticException.
		if (limitObject != null && limitObject < maxLimit) {
			return Math.toIntExact(limitObject);
		}
		return maxLimit;
	}

	public static int getPickImagesMaxLimit() {
		// The version test is the same as in getPickImagesLimit, with the branches reversed. Keep
		// the two in step so the reported maximum matches the cap applied there.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2)) {
			return MediaStore.getPickImagesMaxLimit();
		}
		return Integer.MAX_VALUE;
	}

	/**
	 * Uses the typed Bundle lookup, which returns null when the key is missing or holds a
	 * different type.
	 */
	public static Object getParcelableIcon(String key, Bundle bundle) {
			return bundle.getParcelable(key, Icon.class);
	}

	/**
	 * Returns a raw ArrayList of the Bundle elements stored under the key.
	 */
	public static ArrayList getParcelableBundleList(String key, Bundle bundle) {
			return bundle.getParcelableArrayList(key, Bundle.class);
	}

  /**
   * Reports whether the permission is declared in this package's manifest, not whether it has been
   * granted at runtime. API 33 and later use the PackageInfoFlags overload. Any exception is
   * printed and the method returns false.
   */
  @SuppressWarnings("deprecation")
	public static boolean hasPermission(Context context, String permission) {
	  try {
		  PackageInfo info;
		  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			  info = context.getPackageManager()
					  .getPackageInfo(context.getPackageName(), 
							  		  PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS));
		  } else {
			  info = context.getPackageManager()
					  .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
		  }
		  // requestedPermissions is null when the manifest requests no permissions. The null check
		  // makes that case return false.
		  String[] permissions = info.requestedPermissions;
		  if (permissions != null) {
			  for (String p : permissions) {
				  if (p.equals(permission)) {
					  return true;
				  }
			  }
		  }
	  } catch (Exception e) {
		  e.printStackTrace();
	  }
	  return false;
  }

	/**
	 * A package that requests no permissions gives false; only NameNotFoundException is caught.
	 */
	public static boolean hasCameraPermission(Context context){
    	try {
			PackageInfo info;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				info = context.getPackageManager()
						.getPackageInfo(context.getPackageName(), 
										PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS));
			} else {
				info = context.getPackageManager()
						.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
			}
    		if (info.requestedPermissions == null) {
    			return false;
    		}
    		List<String> permissions = Arrays.asList(info.requestedPermissions);
    		// Compares against the exact CAMERA permission string. A match means the manifest
    		// requests it, not that the user has granted it.
    		return permissions.contains(android.Manifest.permission.CAMERA);
    	} catch (PackageManager.NameNotFoundException e) {
    		e.printStackTrace();
		}
		return false;
    }

	/**
	 * Takes the codec from the binding's supplier, or uses DefaultCodec when api is null. With a
	 * null api, every channel name below has its handler cleared, which unregisters the whole API
	 * from the messenger.
	 */
	public static void setUp(BinaryMessenger binaryMessenger, PluginBinding api) {
		MessageCodec codec;
		if (api != null) {
			codec = api.codecSupplier.get();
		} else {
			codec = new DefaultCodec();
		}
		BasicMessageChannel constructorChannel =
			new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.geocoding_android.Geocoder.pigeon_defaultConstructor", codec, null);
		if (api != null) {
			constructorChannel.setMessageHandler(new ApiHandler(api, 0) );
		} else {
			constructorChannel.setMessageHandler(null);
		}
		BasicMessageChannel getFromLocationChannel = 
			new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.geocoding_android.Geocoder.getFromLocation", codec, null);
		// The listener-based Geocoder overloads exist only from API 33. Below that, this channel
		// answers through NotSupportedHandler, while the PreAndroidApi33 channel stays registered
		// on every version.
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
			if (api != null) {
				getFromLocationChannel.setMessageHandler(new NotSupportedHandler(5));
			} else {
				getFromLocationChannel.setMessageHandler(null);
			}
		} else {
			if (api != null) {
				getFromLocationChannel.setMessageHandler(new ApiHandler(api, 1));
			} else {
				getFromLocationChannel.setMessageHandler(null);
			}
		}
		BasicMessageChannel getFromLocationPreApi33Channel = 
			new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.geocoding_android.Geocoder.getFromLocationPreAndroidApi33", codec, null);
		if (api != null) {
			getFromLocationPreApi33Channel.setMessageHandler(new ApiHandler(api, 2) );
		} else {
			getFromLocationPreApi33Channel.setMessageHandler(null);
		}
		BasicMessageChannel getFromLocationNameChannel = 
			new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.geocoding_android.Geocoder.getFromLocationName", codec, null);
		// The same version split applies to name lookups. Below API 33, NotSupportedHandler
		// answers here, and the PreAndroidApi33 name channel stays active.
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
			if (api != null) {
				getFromLocationNameChannel.setMessageHandler(new NotSupportedHandler(6));
			} else {
				getFromLocationNameChannel.setMessageHandler(null);
			}
		} else {
			if (api != null) {
				getFromLocationNameChannel.setMessageHandler(new ApiHandler(api, 3));
			} else {
				getFromLocationNameChannel.setMessageHandler(null);
			}
		}
		BasicMessageChannel getFromLocationNamePreApi33Channel = 
			new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.geocoding_android.Geocoder.getFromLocationNamePreAndroidApi33", codec, null);
		if (api != null) {
			getFromLocationNamePreApi33Channel.setMessageHandler(new ApiHandler(api, 4) );
		} else {
			getFromLocationNamePreApi33Channel.setMessageHandler(null);
		}
		// isPresent is registered without any version check, like the constructor channel.
		BasicMessageChannel isPresentChannel =
			new BasicMessageChannel(binaryMessenger,
					"dev.flutter.pigeon.geocoding_android.Geocoder.isPresent", codec, null);
		if (api != null) {
			isPresentChannel.setMessageHandler(new ApiHandler(api, 5));
		} else {
			isPresentChannel.setMessageHandler(null);
		}
	}
}
