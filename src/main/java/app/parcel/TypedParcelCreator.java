/*
 * Rebuilds one of thirty parcelable value types from an Android Parcel: kinds 0 to 28 each name a
 * type, and every other value falls to one shared fallback. The kind is fixed when the creator is
 * built. Most kinds get a bound from a_2.X and then loop, reading one int header per field and
 * switching on its low 16 bits to pick the field. Ids with no case go to a_2.T, and locals start
 * at defaults, so absent fields keep those defaults. Other kinds hand the parcel to a type's own
 * Parcel constructor or a platform CREATOR, or read raw values in a fixed order. newArray uses the
 * same numbering, so its switch and createFromParcel's must stay in step.
 */
package app.parcel;

import android.graphics.Bitmap;
import android.location.Location;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.os.WorkSource;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.MediaSessionCompat$ResultReceiverWrapper;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.a_2;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * One Parcelable.Creator serves many types, but each instance is bound to a single kind for its
 * whole life, so every type that relies on it needs its own instance built with its own number.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Chooses the branch in both createFromParcel and newArray. Values 0 to 28 map to specific
     * types. Any other value, negative ones included, maps to the label style type in the default
     * branch of both methods.
     */
    public final int kind;

    /**
     * The value is not range-checked; an out-of-range number is accepted and simply routes both
     * methods to their default branch.
     */
    public TypedParcelCreator(int i) {
        this.kind = i;
    }

    /**
     * Builds a new object on each call by dispatching on kind. Every branch reads from the
     * parcel's current position onward, so the caller must place the parcel at the start of the
     * object before calling.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Declared outside the switch because two branches share it: kind 23 stores its field 3
        // here, and kind 28 uses it as the circle radius. As a local it restarts at 0.0 on every
        // call, and that is the value passed on when field 3 is absent.
        double doubleField = 0.0;
        switch (this.kind) {
            case 0: {
                // The bound is taken before any header is read. The loop stops once the position
                // reaches it, so nothing past this bound is consumed as part of this object.
                int end = a_2.X(parcel);
                // Unlike points and pattern, which stay null when their fields are absent, holes
                // starts as an empty list, so the constructor always receives a non-null list for
                // it.
                ArrayList holes = new ArrayList<>();
                ArrayList points = null;
                ArrayList pattern = null;
                float strokeWidth = 0.0F;
                float zIndex = 0.0F;
                int strokeColor = 0;
                int fillColor = 0;
                boolean visible = false;
                boolean geodesic = false;
                boolean clickable = false;
                int jointType = 0;
                // Each pass reads one header int and acts on it before the next pass, so every
                // case must handle its header or pass it on.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The cast to char keeps only the low 16 bits of the header as the field id;
                    // for example, a header of 0x00080005 gives id 5, which is stored as the
                    // stroke colour.
                    switch ((char) header) {
                        case 2:
                            points = a_2.n(parcel, header, LatLng.CREATOR);
                            break;
                        case 3: {
                            ClassLoader classLoader = TypedParcelCreator.class.getClassLoader();
                            // The size comes from a_2.P, and the start position is saved right
                            // after, before any list data is read.
                            int size = a_2.P(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            // With a size of 0, readList is skipped and holes stays empty.
                            // Otherwise readList fills holes in place, using this class's loader
                            // to resolve the element classes. The position is then set to the
                            // saved start plus the size, so the next header is read from the end
                            // of this field whatever readList consumed.
                            if (size != 0) {
                                parcel.readList(holes, classLoader);
                                parcel.setDataPosition(dataPosition + size);
                            }
                            break;
                        }
                        case 4:
                            strokeWidth = a_2.J(parcel, header);
                            break;
                        case 5:
                            strokeColor = a_2.M(parcel, header);
                            break;
                        case 6:
                            fillColor = a_2.M(parcel, header);
                            break;
                        case 7:
                            zIndex = a_2.J(parcel, header);
                            break;
                        case 8:
                            visible = a_2.H(parcel, header);
                            break;
                        case 9:
                            geodesic = a_2.H(parcel, header);
                            break;
                        case 10:
                            clickable = a_2.H(parcel, header);
                            break;
                        case 11:
                            jointType = a_2.M(parcel, header);
                            break;
                        case 12:
                            pattern = a_2.n(parcel, header, PatternSegment.CREATOR);
                            break;
                        // Ids with no case here, such as 1 or 13, are handed to a_2.T together
                        // with their header instead of being stored.
                        default:
                            a_2.T(parcel, header);
                            break;
                    }
                }
                // After the loop, the same end bound is passed to a_2.p before the object is
                // constructed.
                a_2.p(parcel, end);
                // The arguments follow field ids 2 through 12 in order. Absent fields pass their
                // defaults: null points and pattern, zero numbers and colours, and false flags.
                return new PolygonShape(points, holes, strokeWidth, strokeColor, fillColor, zIndex, visible, geodesic,
                        clickable, jointType, pattern);
            }
            case 1:
                // The media item reads itself through its own Parcel constructor; no header loop
                // is used for this kind.
                return new MediaBrowserCompat$MediaItem(parcel);
            case 2: {
                Uri uri = null;
                // Reads a framework MediaDescription with the platform CREATOR and converts it. If
                // that CREATOR yields null, this kind returns null rather than an object.
                Object createFromParcel = MediaDescription.CREATOR.createFromParcel(parcel);
                if (createFromParcel != null) {
                    MediaDescription mediaDescription = (MediaDescription) createFromParcel;
                    String mediaId = mediaDescription.getMediaId();
                    CharSequence title = mediaDescription.getTitle();
                    CharSequence subtitle = mediaDescription.getSubtitle();
                    CharSequence description = mediaDescription.getDescription();
                    Bitmap iconBitmap = mediaDescription.getIconBitmap();
                    Uri iconUri = mediaDescription.getIconUri();
                    Bundle extras = mediaDescription.getExtras();
                    // The extras' class loader is set to the loader of a_2's class so the Uri
                    // stored under the media URI key can be unparcelled from the bundle.
                    if (extras != null) {
                        extras.setClassLoader(a_2.class.getClassLoader());
                        uri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                    }
                    // uri can only be non-null here when extras was non-null, so extras is never
                    // null inside this block. If the bundle has exactly two entries and one is the
                    // null-bundle flag, it held only the two helper keys and becomes null.
                    // Otherwise both helper keys are removed and the rest is kept. Example: the
                    // URI, the flag and one app key give a size of 3, so the two keys are removed
                    // and one entry remains.
                    if (uri != null) {
                        if (!extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") || extras.size() != 2) {
                            extras.remove("android.support.v4.media.description.MEDIA_URI");
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        } else {
                            extras = null;
                        }
                    }
                    // When the extras carried no URI, the description's own media URI is used
                    // instead; that value may itself be null.
                    if (uri == null) {
                        uri = mediaDescription.getMediaUri();
                    }
                    MediaDescriptionCompat mediaDescriptionCompat = new MediaDescriptionCompat(mediaId, title, subtitle, description, iconBitmap, iconUri, extras, uri);
                    mediaDescriptionCompat.y = mediaDescription;
                    return mediaDescriptionCompat;
                }
                return null;
            }
            case 3:
                // The metadata object reads itself through its own Parcel constructor.
                return new MediaMetadataCompat(parcel);
            case 4: {
                // The style int is read before the value float, and that read order is fixed by
                // the layout. The constructor takes them in the reverse order, value first, so the
                // two locals must not be swapped in the call.
                int ratingStyle = parcel.readInt();
                float ratingValue = parcel.readFloat();
                return new RatingCompat(ratingValue, ratingStyle);
            }
            case 5:
                // The queue item reads itself through its own Parcel constructor.
                return new MediaSessionCompat$QueueItem(parcel);
            case 6: {
                MediaSessionCompat$ResultReceiverWrapper resultReceiverWrapper = new MediaSessionCompat$ResultReceiverWrapper();
                // The wrapper is created empty and then given the ResultReceiver that the platform
                // CREATOR reads from the parcel.
                resultReceiverWrapper.q = ResultReceiver.CREATOR.createFromParcel(parcel);
                return resultReceiverWrapper;
            }
            case 7: {
                // Passing a null loader to readParcelable makes Android use its default class
                // loader for the nested token object.
                Parcelable token = parcel.readParcelable(null);
                return new MediaSessionCompat$Token(token);
            }
            case 8: {
                // Five ints are read straight into fields in the fixed order q, s, t, u, r. That
                // order must match the order in which the values sit in the parcel; reordering
                // these lines would put values into the wrong fields.
                ParcelableVolumeInfo parcelableVolumeInfo = new ParcelableVolumeInfo();
                parcelableVolumeInfo.q = parcel.readInt();
                parcelableVolumeInfo.s = parcel.readInt();
                parcelableVolumeInfo.t = parcel.readInt();
                parcelableVolumeInfo.u = parcel.readInt();
                parcelableVolumeInfo.r = parcel.readInt();
                return parcelableVolumeInfo;
            }
            case 9:
                // The playback state reads itself through its own Parcel constructor.
                return new PlaybackStateCompat(parcel);
            case 10: {
                receiver.ParcelableReceiver parcelableReceiver = new receiver.ParcelableReceiver();
                // A null binder gives a null callback. Otherwise queryLocalInterface returns the
                // object directly when the binder lives in this process; for a remote binder, a
                // new proxy holding the binder is used instead.
                IBinder binder = parcel.readStrongBinder();
                int code = receiver.ReceiverStub.transactionCode;
                receiver.IReceiver callback;
                if (binder == null) {
                    callback = null;
                } else {
                    IInterface localInterface = binder.queryLocalInterface(receiver.IReceiver.DESCRIPTOR);
                    if (localInterface != null && localInterface instanceof receiver.IReceiver) {
                        callback = (receiver.IReceiver) localInterface;
                    } else {
                        receiver.ReceiverProxy proxy = new receiver.ReceiverProxy();
                        callback = proxy;
                        proxy.remote = binder;
                    }
                }
                parcelableReceiver.callback = callback;
                return parcelableReceiver;
            }
            case 11: {
                // Kind 11 uses the same bounded header loop as kind 0, with four fields.
                int end = a_2.X(parcel);
                caller.CallerInfo callerInfo = null;
                boolean bypass = false;
                int granularity = 0;
                // maxAge defaults to Long.MAX_VALUE when field 1 is absent. Granularity 0, bypass
                // false and a null caller info likewise stay as they are unless their fields
                // appear.
                long maxAge = Long.MAX_VALUE;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // Only id 5 reaches the final else branch. Id 4 and any other unlisted id fall
                    // to a_2.T.
                    if (field == 1) {
                        maxAge = a_2.N(parcel, header);
                    } else if (field == 2) {
                        granularity = a_2.M(parcel, header);
                    } else if (field == 3) {
                        bypass = a_2.H(parcel, header);
                    } else if (field != 5) {
                        a_2.T(parcel, header);
                    } else {
                        // The caller info is a nested parcelable read through its own CREATOR.
                        callerInfo = (caller.CallerInfo) a_2.k(parcel, header, caller.CallerInfo.CREATOR);
                    }
                }
                a_2.p(parcel, end);
                return new locationapi.LastLocationQuery(maxAge, granularity, bypass, callerInfo);
            }
            case 12: {
                int end = a_2.X(parcel);
                long elapsedTime = 0L;
                // These are the defaults when fields are absent: availability status 1000, cell
                // and wifi status 1, elapsed time 0, and a null entry array.
                int availabilityStatus = 1000;
                locationapi.LocationStatusEntry[] statusEntries = null;
                int cellStatus = 1;
                int wifiStatus = 1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            cellStatus = a_2.M(parcel, header);
                            break;
                        case 2:
                            wifiStatus = a_2.M(parcel, header);
                            break;
                        case 3:
                            elapsedTime = a_2.N(parcel, header);
                            break;
                        case 4:
                            availabilityStatus = a_2.M(parcel, header);
                            break;
                        case 5:
                            // Field 5 is read as an array using the status entry CREATOR, the same
                            // type that kind 18 builds on its own.
                            statusEntries = (locationapi.LocationStatusEntry[]) a_2.m(parcel, header, locationapi.LocationStatusEntry.CREATOR);
                            break;
                        case 6:
                            // Field 6 is read but its value is not kept; the constructor call
                            // below has no argument for it.
                            a_2.H(parcel, header);
                            break;
                        default:
                            a_2.T(parcel, header);
                            break;
                    }
                }
                a_2.p(parcel, end);
                // The constructor takes the availability status first, even though it is field 4,
                // and then cell, wifi, time and entries.
                return new LocationAvailability(availabilityStatus, cellStatus, wifiStatus, elapsedTime, statusEntries);
            }
            case 13: {
                int end = a_2.X(parcel);
                // workSource starts as a fresh empty WorkSource, so the request has one even when
                // field 16 is absent. When field 16 appears, it is replaced by whatever a_2.k
                // returns.
                WorkSource workSource = new WorkSource();
                float minDistance = 0.0F;
                // Absent fields keep these starting values: priority 102, interval 3600000,
                // fastest interval 600000, expiration and duration Long.MAX_VALUE, max age -1,
                // unlimited max updates as Integer.MAX_VALUE, and zero or false for the rest.
                int maxUpdates = Integer.MAX_VALUE;
                int priority = 102;
                boolean waitForAccurate = false;
                int granularity = 0;
                int throttleBehavior = 0;
                boolean bypass = false;
                long fastestInterval = 600000L;
                long interval = 3600000L;
                long maxWaitTime = 0L;
                long expirationTime = Long.MAX_VALUE;
                long duration = Long.MAX_VALUE;
                long maxAge = -1L;
                caller.CallerInfo callerInfo = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 4 and 14 have no case, so they go to a_2.T like any unknown id.
                    switch ((char) header) {
                        case 1:
                            priority = a_2.M(parcel, header);
                            break;
                        case 2:
                            interval = a_2.N(parcel, header);
                            break;
                        case 3:
                            fastestInterval = a_2.N(parcel, header);
                            break;
                        case 5:
                            expirationTime = a_2.N(parcel, header);
                            break;
                        case 6:
                            maxUpdates = a_2.M(parcel, header);
                            break;
                        case 7:
                            minDistance = a_2.J(parcel, header);
                            break;
                        case 8:
                            maxWaitTime = a_2.N(parcel, header);
                            break;
                        case 9:
                            waitForAccurate = a_2.H(parcel, header);
                            break;
                        case 10:
                            duration = a_2.N(parcel, header);
                            break;
                        case 11:
                            maxAge = a_2.N(parcel, header);
                            break;
                        case 12:
                            granularity = a_2.M(parcel, header);
                            break;
                        case 13:
                            throttleBehavior = a_2.M(parcel, header);
                            break;
                        case 15:
                            bypass = a_2.H(parcel, header);
                            break;
                        case 16:
                            workSource = (WorkSource) a_2.k(parcel, header, WorkSource.CREATOR);
                            break;
                        case 17:
                            callerInfo = (caller.CallerInfo) a_2.k(parcel, header, caller.CallerInfo.CREATOR);
                            break;
                        default:
                            a_2.T(parcel, header);
                            break;
                    }
                }
                a_2.p(parcel, end);
                // The constructor order does not follow the ids. Max wait time (id 8) is fourth
                // and max updates (id 6) is seventh, so a new field must be placed by parameter
                // position, not by id.
                return new LocationRequest(priority, interval, fastestInterval, maxWaitTime, expirationTime, duration,
                        maxUpdates, minDistance, waitForAccurate, maxAge, granularity, throttleBehavior, bypass,
                        workSource, callerInfo);
            }
            case 14: {
                int end = a_2.X(parcel);
                // The list in LocationResult.r is what the result gets when field 1 never appears.
                List locations = LocationResult.r;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        a_2.T(parcel, header);
                    } else {
                        // Field 1 replaces that list with the one read through the Location
                        // CREATOR.
                        locations = a_2.n(parcel, header, Location.CREATOR);
                    }
                }
                a_2.p(parcel, end);
                return new LocationResult(locations);
            }
            case 15: {
                int end = a_2.X(parcel);
                // requests stays null when field 1 is absent, and that null is passed to the
                // constructor as is.
                ArrayList requests = null;
                boolean alwaysShow = false;
                boolean needBle = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        // Each element is read with the LocationRequest CREATOR, so nested
                        // requests go through the same path as kind 13 when that CREATOR is this
                        // class's kind 13 instance.
                        requests = a_2.n(parcel, header, LocationRequest.CREATOR);
                    } else if (field == 2) {
                        alwaysShow = a_2.H(parcel, header);
                    } else if (field != 3) {
                        a_2.T(parcel, header);
                    } else {
                        needBle = a_2.H(parcel, header);
                    }
                }
                a_2.p(parcel, end);
                return new locationapi.SettingsQuery(requests, alwaysShow, needBle);
            }
            case 16: {
                int end = a_2.X(parcel);
                // Both fields are nested parcelables read through their own CREATORs; states uses
                // the type that kind 17 builds.
                locationapi.SettingsStates states = null;
                Status status = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        status = (Status) a_2.k(parcel, header, Status.CREATOR);
                    } else if (field != 2) {
                        a_2.T(parcel, header);
                    } else {
                        states = (locationapi.SettingsStates) a_2.k(parcel, header, locationapi.SettingsStates.CREATOR);
                    }
                }
                a_2.p(parcel, end);
                return new locationapi.SettingsResult(status, states);
            }
            case 17: {
                int end = a_2.X(parcel);
                // Six flags with ids 1 to 6, in the same order as the constructor's parameters,
                // each false when its field is absent.
                boolean gpsUsable = false;
                boolean networkUsable = false;
                boolean bleUsable = false;
                boolean gpsPresent = false;
                boolean networkPresent = false;
                boolean blePresent = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            gpsUsable = a_2.H(parcel, header);
                            break;
                        case 2:
                            networkUsable = a_2.H(parcel, header);
                            break;
                        case 3:
                            bleUsable = a_2.H(parcel, header);
                            break;
                        case 4:
                            gpsPresent = a_2.H(parcel, header);
                            break;
                        case 5:
                            networkPresent = a_2.H(parcel, header);
                            break;
                        case 6:
                            blePresent = a_2.H(parcel, header);
                            break;
                        default:
                            a_2.T(parcel, header);
                            break;
                    }
                }
                a_2.p(parcel, end);
                return new locationapi.SettingsStates(gpsUsable, networkUsable, bleUsable, gpsPresent, networkPresent, blePresent);
            }
            case 18: {
                int end = a_2.X(parcel);
                // Both statuses default to 1 and both times to -1 when absent. Ids 1 to 4 map to
                // the constructor's parameters in order.
                int firstStatus = 1;
                int secondStatus = 1;
                long firstTime = -1L;
                long secondTime = -1L;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        firstStatus = a_2.M(parcel, header);
                    } else if (field == 2) {
                        secondStatus = a_2.M(parcel, header);
                    } else if (field == 3) {
                        firstTime = a_2.N(parcel, header);
                    } else if (field != 4) {
                        a_2.T(parcel, header);
                    } else {
                        secondTime = a_2.N(parcel, header);
                    }
                }
                a_2.p(parcel, end);
                return new locationapi.LocationStatusEntry(firstStatus, secondStatus, firstTime, secondTime);
            }
            case 19: {
                int mapType = 0;
                int end = a_2.X(parcel);
                int colorScheme = 0;
                CameraPosition cameraPosition = null;
                Float minZoom = null;
                Float maxZoom = null;
                LatLngBounds latLngBounds = null;
                Integer backgroundColor = null;
                String mapId = null;
                // These twelve byte options start at -1 so an absent field stays apart from any
                // value read. Each one passes through a_2.a0 before it is stored in the options.
                byte zOrderOnTop = -1;
                byte useViewLifecycle = -1;
                byte zoomControls = -1;
                byte compass = -1;
                byte scrollGestures = -1;
                byte zoomGestures = -1;
                byte tiltGestures = -1;
                byte rotateGestures = -1;
                byte liteMode = -1;
                byte mapToolbar = -1;
                byte ambientEnabled = -1;
                byte scrollDuringRotateOrZoom = -1;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // Here the header is held in a variable named readInt, but it plays the same
                    // role as in the other loops. Ids 13 and 22 have no case.
                    switch ((char) readInt) {
                        case 2:
                            zOrderOnTop = a_2.I(parcel, readInt);
                            break;
                        case 3:
                            useViewLifecycle = a_2.I(parcel, readInt);
                            break;
                        case 4:
                            mapType = a_2.M(parcel, readInt);
                            break;
                        case 5:
                            cameraPosition = (CameraPosition) a_2.k(parcel, readInt, CameraPosition.CREATOR);
                            break;
                        case 6:
                            zoomControls = a_2.I(parcel, readInt);
                            break;
                        case 7:
                            compass = a_2.I(parcel, readInt);
                            break;
                        case 8:
                            scrollGestures = a_2.I(parcel, readInt);
                            break;
                        case 9:
                            zoomGestures = a_2.I(parcel, readInt);
                            break;
                        case 10:
                            tiltGestures = a_2.I(parcel, readInt);
                            break;
                        case 11:
                            rotateGestures = a_2.I(parcel, readInt);
                            break;
                        case 12:
                            liteMode = a_2.I(parcel, readInt);
                            break;
                        case 14:
                            mapToolbar = a_2.I(parcel, readInt);
                            break;
                        case 15:
                            ambientEnabled = a_2.I(parcel, readInt);
                            break;
                        case 16:
                            minZoom = a_2.K(parcel, readInt);
                            break;
                        case 17:
                            maxZoom = a_2.K(parcel, readInt);
                            break;
                        case 18:
                            latLngBounds = (LatLngBounds) a_2.k(parcel, readInt, LatLngBounds.CREATOR);
                            break;
                        case 19:
                            scrollDuringRotateOrZoom = a_2.I(parcel, readInt);
                            break;
                        case 20:
                            // A zero size leaves backgroundColor null, so an absent colour stays
                            // distinct from a colour of 0. Otherwise a_2.c0 receives the size, and
                            // then one int is read and boxed.
                            int size = a_2.P(parcel, readInt);
                            if (size == 0) {
                                backgroundColor = null;
                                break;
                            } else {
                                a_2.c0(parcel, size);
                                backgroundColor = Integer.valueOf(parcel.readInt());
                                break;
                            }
                        case 21:
                            mapId = a_2.l(parcel, readInt);
                            break;
                        case 23:
                            colorScheme = a_2.M(parcel, readInt);
                            break;
                        default:
                            a_2.T(parcel, readInt);
                            break;
                    }
                }
                a_2.p(parcel, end);
                GoogleMapOptions googleMapOptions = new GoogleMapOptions();
                googleMapOptions.s = -1;
                googleMapOptions.D = null;
                googleMapOptions.E = null;
                googleMapOptions.F = null;
                googleMapOptions.H = null;
                googleMapOptions.I = null;
                // From here, each option field is assigned from its parsed local: the byte options
                // through a_2.a0, and the map type, camera, zooms, bounds, colour, map id and
                // colour scheme as they were read.
                googleMapOptions.q = a_2.a0(zOrderOnTop);
                googleMapOptions.r = a_2.a0(useViewLifecycle);
                googleMapOptions.s = mapType;
                googleMapOptions.t = cameraPosition;
                googleMapOptions.u = a_2.a0(zoomControls);
                googleMapOptions.v = a_2.a0(compass);
                googleMapOptions.w = a_2.a0(scrollGestures);
                googleMapOptions.x = a_2.a0(zoomGestures);
                googleMapOptions.y = a_2.a0(tiltGestures);
                googleMapOptions.z = a_2.a0(rotateGestures);
                googleMapOptions.A = a_2.a0(liteMode);
                googleMapOptions.B = a_2.a0(mapToolbar);
                googleMapOptions.C = a_2.a0(ambientEnabled);
                googleMapOptions.D = minZoom;
                googleMapOptions.E = maxZoom;
                googleMapOptions.F = latLngBounds;
                googleMapOptions.G = a_2.a0(scrollDuringRotateOrZoom);
                googleMapOptions.H = backgroundColor;
                googleMapOptions.I = mapId;
                googleMapOptions.J = colorScheme;
                return googleMapOptions;
            }
            case 20:
                // ParcelImpl reads itself through its own Parcel constructor.
                return new ParcelImpl(parcel);
            case 21: {
                // If their fields are absent, target stays null and zoom, tilt and bearing stay 0.
                // Ids 2 to 5 map to the constructor's parameters in order.
                float tilt = 0.0F;
                int end = a_2.X(parcel);
                float bearing = 0.0F;
                float zoom = 0.0F;
                LatLng target = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        target = (LatLng) a_2.k(parcel, header, LatLng.CREATOR);
                    } else if (field == 3) {
                        zoom = a_2.J(parcel, header);
                    } else if (field == 4) {
                        tilt = a_2.J(parcel, header);
                    } else if (field != 5) {
                        a_2.T(parcel, header);
                    } else {
                        bearing = a_2.J(parcel, header);
                    }
                }
                a_2.p(parcel, end);
                return new CameraPosition(target, zoom, tilt, bearing);
            }
            case 22: {
                // Ids 2 to 6 map to width, two colours, an enabled flag and a nested stamp, in
                // constructor order. Absent fields give 0, false or null.
                int end = a_2.X(parcel);
                float width = 0.0F;
                int fromColor = 0;
                int toColor = 0;
                boolean enabled = false;
                StrokeStamp stamp = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        width = a_2.J(parcel, header);
                    } else if (field == 3) {
                        fromColor = a_2.M(parcel, header);
                    } else if (field == 4) {
                        toColor = a_2.M(parcel, header);
                    } else if (field == 5) {
                        enabled = a_2.H(parcel, header);
                    } else if (field != 6) {
                        a_2.T(parcel, header);
                    } else {
                        stamp = (StrokeStamp) a_2.k(parcel, header, StrokeStamp.CREATOR);
                    }
                }
                a_2.p(parcel, end);
                return new LineStyle(width, fromColor, toColor, enabled, stamp);
            }
            case 23: {
                int end = a_2.X(parcel);
                LineStyle lineStyle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        // Field 2 is a nested style of the type that kind 22 builds, read through
                        // its CREATOR.
                        lineStyle = (LineStyle) a_2.k(parcel, header, LineStyle.CREATOR);
                    } else if (field != 3) {
                        a_2.T(parcel, header);
                    } else {
                        // The 8 passed here matches the byte width of the double read right after
                        // it. The value goes into the shared doubleField declared at the top of
                        // the method.
                        a_2.Z(parcel, header, 8);
                        doubleField = parcel.readDouble();
                    }
                }
                a_2.p(parcel, end);
                return new LineStyleSpan(lineStyle, doubleField);
            }
            case 24: {
                int width = 0;
                int end = a_2.X(parcel);
                int height = 0;
                // data stays null when field 4 never appears, and width and height stay 0 when
                // their fields are absent.
                byte[] data = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        width = a_2.M(parcel, header);
                    } else if (field == 3) {
                        height = a_2.M(parcel, header);
                    } else if (field != 4) {
                        a_2.T(parcel, header);
                    } else {
                        int size = a_2.P(parcel, header);
                        int dataPosition = parcel.dataPosition();
                        if (size == 0) {
                            // an empty field resets the bytes read so far
                            data = null;
                        } else {
                            // createByteArray reads the array. The position is then set to the
                            // saved start plus the size, so the next header is read from the end
                            // of this field.
                            data = parcel.createByteArray();
                            parcel.setDataPosition(dataPosition + size);
                        }
                    }
                }
                a_2.p(parcel, end);
                return new TileImage(data, width, height);
            }
            case 25: {
                int end = a_2.X(parcel);
                // fadeIn starts true when field 5 is absent; visible starts false, and z-index and
                // transparency start at 0.
                boolean fadeIn = true;
                float transparency = 0.0F;
                IBinder binder = null;
                boolean visible = false;
                float zIndex = 0.0F;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            binder = a_2.L(parcel, header);
                            break;
                        case 3:
                            visible = a_2.H(parcel, header);
                            break;
                        case 4:
                            zIndex = a_2.J(parcel, header);
                            break;
                        case 5:
                            fadeIn = a_2.H(parcel, header);
                            break;
                        case 6:
                            transparency = a_2.J(parcel, header);
                            break;
                        default:
                            a_2.T(parcel, header);
                            break;
                    }
                }
                a_2.p(parcel, end);
                // The options start with visible and fadeIn true and transparency 0. All of these
                // are assigned again below from the parsed locals, so the starting values above
                // decide what happens when a field is absent.
                TileLayerOptions tileLayerOptions = new TileLayerOptions(0);
                tileLayerOptions.visible = true;
                tileLayerOptions.fadeIn = true;
                tileLayerOptions.transparency = 0.0F;
                int code = TileProviderStub.transactionCode;
                delegate.TileProviderDelegate tileProvider;
                // A null binder leaves the tile provider null. Otherwise a local object that
                // implements the delegate interface is used directly, and a remote binder is
                // wrapped in a DelegateProxy built with the same descriptor string.
                if (binder == null) {
                    tileProvider = null;
                } else {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
                    tileProvider = localInterface instanceof delegate.TileProviderDelegate
                            ? (delegate.TileProviderDelegate) localInterface
                            : new delegate.DelegateProxy(binder, "com.google.android.gms.maps.model.internal.ITileProviderDelegate", 0);
                }
                tileLayerOptions.tileProvider = tileProvider;
                tileLayerOptions.visible = visible;
                tileLayerOptions.zIndex = zIndex;
                tileLayerOptions.fadeIn = fadeIn;
                tileLayerOptions.transparency = transparency;
                return tileLayerOptions;
            }
            case 26: {
                int end = a_2.X(parcel);
                // Four corner points (ids 2 to 5) and a bounds (id 6) are read as nested
                // parcelables. Each one stays null when absent.
                LatLng nearLeft = null;
                LatLng nearRight = null;
                LatLng farLeft = null;
                LatLng farRight = null;
                LatLngBounds latLngBounds = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        nearLeft = (LatLng) a_2.k(parcel, header, LatLng.CREATOR);
                    } else if (field == 3) {
                        nearRight = (LatLng) a_2.k(parcel, header, LatLng.CREATOR);
                    } else if (field == 4) {
                        farLeft = (LatLng) a_2.k(parcel, header, LatLng.CREATOR);
                    } else if (field == 5) {
                        farRight = (LatLng) a_2.k(parcel, header, LatLng.CREATOR);
                    } else if (field != 6) {
                        a_2.T(parcel, header);
                    } else {
                        latLngBounds = (LatLngBounds) a_2.k(parcel, header, LatLngBounds.CREATOR);
                    }
                }
                a_2.p(parcel, end);
                return new MapRegion(nearLeft, nearRight, farLeft, farRight, latLngBounds);
            }
            case 27: {
                int end = a_2.X(parcel);
                int capType = 0;
                IBinder binder = null;
                Float refWidth = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        capType = a_2.M(parcel, header);
                    } else if (field == 3) {
                        binder = a_2.L(parcel, header);
                    } else if (field != 4) {
                        a_2.T(parcel, header);
                    } else {
                        refWidth = a_2.K(parcel, header);
                    }
                }
                a_2.p(parcel, end);
                // A null binder gives a null icon. Otherwise the binder becomes an object wrapper
                // and is wrapped in an IconDescriptor. refWidth stays null when id 4 is absent.
                return new LineCap(capType, binder == null ? null : new IconDescriptor(wrapper.ObjectWrapperStub.asInterface(binder)), refWidth);
            }
            case 28: {
                int end = a_2.X(parcel);
                int fillColor = 0;
                boolean visible = false;
                boolean clickable = false;
                int strokeColor = 0;
                LatLng center = null;
                ArrayList pattern = null;
                float zIndex = 0.0F;
                float strokeWidth = 0.0F;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            center = (LatLng) a_2.k(parcel, header, LatLng.CREATOR);
                            break;
                        case 3:
                            // The radius (id 3) is read into the shared doubleField, with 8
                            // matching the width of the double that follows.
                            a_2.Z(parcel, header, 8);
                            doubleField = parcel.readDouble();
                            break;
                        case 4:
                            strokeWidth = a_2.J(parcel, header);
                            break;
                        case 5:
                            strokeColor = a_2.M(parcel, header);
                            break;
                        case 6:
                            fillColor = a_2.M(parcel, header);
                            break;
                        case 7:
                            zIndex = a_2.J(parcel, header);
                            break;
                        case 8:
                            visible = a_2.H(parcel, header);
                            break;
                        case 9:
                            clickable = a_2.H(parcel, header);
                            break;
                        case 10:
                            pattern = a_2.n(parcel, header, PatternSegment.CREATOR);
                            break;
                        default:
                            a_2.T(parcel, header);
                            break;
                    }
                }
                a_2.p(parcel, end);
                // The circle is built empty and then given every parsed value, so the defaults
                // above apply to any field that is absent.
                CircleShape circleShape = new CircleShape();
                circleShape.center = center;
                circleShape.radius = doubleField;
                circleShape.strokeWidth = strokeWidth;
                circleShape.strokeColor = strokeColor;
                circleShape.fillColor = fillColor;
                circleShape.zIndex = zIndex;
                circleShape.visible = visible;
                circleShape.clickable = clickable;
                circleShape.pattern = pattern;
                return circleShape;
            }
            default: {
                // Reached for every kind outside 0 to 28, so adding a new kind needs a new case
                // here before this fallback, and the same in newArray.
                int end = a_2.X(parcel);
                int color = 0;
                int secondaryColor = 0;
                String text = null;
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        // The text uses a_2.l, the same call that kind 19 uses for its map id.
                        text = a_2.l(parcel, header);
                    } else if (field == 3) {
                        binder = a_2.L(parcel, header);
                    } else if (field == 4) {
                        color = a_2.M(parcel, header);
                    } else if (field != 5) {
                        a_2.T(parcel, header);
                    } else {
                        secondaryColor = a_2.M(parcel, header);
                    }
                }
                a_2.p(parcel, end);
                LabelStyle labelStyle = new LabelStyle();
                labelStyle.color = -5041134;
                labelStyle.secondaryColor = -16777216;
                labelStyle.text = text;
                IconDescriptor icon;
                // Same binder rule as kind 27: null means no icon; otherwise the wrapper from
                // ObjectWrapperStub goes into an IconDescriptor.
                if (binder == null) {
                    icon = null;
                } else {
                    wrapper.ObjectWrapper objectWrapper = wrapper.ObjectWrapperStub.asInterface(binder);
                    icon = new IconDescriptor(objectWrapper);
                }
                labelStyle.icon = icon;
                labelStyle.color = color;
                labelStyle.secondaryColor = secondaryColor;
                return labelStyle;
            }
        }
    }

    /**
     * Allocates an array whose component type matches what createFromParcel builds for the same
     * kind, with all i elements null. A negative i makes Java throw NegativeArraySizeException.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new PolygonShape[i];
            case 1:
                return new MediaBrowserCompat$MediaItem[i];
            case 2:
                return new MediaDescriptionCompat[i];
            case 3:
                return new MediaMetadataCompat[i];
            case 4:
                return new RatingCompat[i];
            case 5:
                return new MediaSessionCompat$QueueItem[i];
            case 6:
                return new MediaSessionCompat$ResultReceiverWrapper[i];
            case 7:
                return new MediaSessionCompat$Token[i];
            case 8:
                return new ParcelableVolumeInfo[i];
            case 9:
                return new PlaybackStateCompat[i];
            case 10:
                return new receiver.ParcelableReceiver[i];
            case 11:
                return new locationapi.LastLocationQuery[i];
            case 12:
                return new LocationAvailability[i];
            case 13:
                return new LocationRequest[i];
            case 14:
                return new LocationResult[i];
            case 15:
                return new locationapi.SettingsQuery[i];
            case 16:
                return new locationapi.SettingsResult[i];
            case 17:
                return new locationapi.SettingsStates[i];
            case 18:
                return new locationapi.LocationStatusEntry[i];
            case 19:
                return new GoogleMapOptions[i];
            case 20:
                return new ParcelImpl[i];
            case 21:
                return new CameraPosition[i];
            case 22:
                return new LineStyle[i];
            case 23:
                return new LineStyleSpan[i];
            case 24:
                return new TileImage[i];
            case 25:
                return new TileLayerOptions[i];
            case 26:
                return new MapRegion[i];
            case 27:
                return new LineCap[i];
            case 28:
                return new CircleShape[i];
            // Any other kind gets a label style array, matching the default branch of
            // createFromParcel.
            default:
                return new LabelStyle[i];
        }
    }
}
