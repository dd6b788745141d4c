/*
 * Connects the geocoding host APIs to a Flutter engine's binary messenger and later disconnects
 * them. Attaching builds one ApiRegistrar, keeps it in registrar, and installs a handler on each
 * fixed pigeon channel name. Detaching reuses the same names to set each handler to null, then
 * stops the registrar's instance store. Detach does nothing unless attach ran first, and the
 * channel names in both methods must match for a handler to be removed.
 */
package geocoding;

import android.os.Build;

import binding.PluginBinding;

import bridge.ApiHandler;
import bridge.NotSupportedHandler;

import channel.BasicMessageChannel;

import codec.DefaultCodec;

import java.util.Objects;

import messenger.BinaryMessenger;
import messenger.MessageCodec;

import plugin.FlutterPlugin;
import plugin.FlutterPluginBinding;

public final class GeocodingPlugin implements FlutterPlugin {

    /**
     * Non-null only between attach and detach; detach uses it to tell whether there is anything to
     * remove.
     */
    public ApiRegistrar registrar;

    @Override
    public final void onDetachedFromEngine(FlutterPluginBinding binding) {
        ApiRegistrar current = this.registrar;
        if (current != null) {
            current.ignoreCallsToDart = true;
            // The registrar's own messenger is used, so handlers are cleared on the messenger they
            // were installed on; binding is not read here.
            BinaryMessenger messenger = current.binaryMessenger;
            InstanceManagerApi.setUp(messenger, null);
            GeocodingUtils.setUp(messenger, null);
            DefaultCodec boundsCodec = new DefaultCodec();
            new BasicMessageChannel(messenger, "dev.flutter.pigeon.geocoding_android.GeographicBounds.pigeon_defaultConstructor", boundsCodec, null)
                    .setMessageHandler(null);
            DefaultCodec buildCodec = new DefaultCodec();
            new BasicMessageChannel(messenger, "dev.flutter.pigeon.geocoding_android.Build.getSdkVersion", buildCodec, null).setMessageHandler(null);
            DefaultCodec listenerCodec = new DefaultCodec();
            // Both branches clear the same channel name, so the listener handler is removed at any
            // SDK level, including the NotSupportedHandler installed below API 33.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                new BasicMessageChannel(messenger, "dev.flutter.pigeon.geocoding_android.GeocodeListener.pigeon_defaultConstructor", listenerCodec,
                        null).setMessageHandler(null);
            } else {
                new BasicMessageChannel(messenger, "dev.flutter.pigeon.geocoding_android.GeocodeListener.pigeon_defaultConstructor", listenerCodec,
                        null).setMessageHandler(null);
            }
            LocaleApi.setUp(messenger, null);
            AddressApi.setUp(messenger, null);
            InstanceStore store = current.instanceStore;
            // Stop the pending cleanup callback
            store.handler.removeCallbacks(store.cleanup);
            // The store is marked stopped once its callback is removed, and dropping registrar
            // makes a second detach a no-op.
            store.stopped = true;
            this.registrar = null;
        }
    }

    @Override
    public final void onAttachedToEngine(FlutterPluginBinding binding) {
        BinaryMessenger messenger;
        // Fails at once if the binding lacks a messenger or a Context.
        ApiRegistrar created = new ApiRegistrar(Objects.requireNonNull(messenger = binding.binaryMessenger), Objects.requireNonNull(binding.applicationContext));
        // Stored before any handler is installed, so a later detach finds the registrar whose
        // handlers are live.
        registrar = created;
        // The instance manager gets the registrar's store directly; every other API gets its own
        // PluginBinding wrapping the same registrar, and the channel handlers use the registrar's
        // codec.
        InstanceManagerApi.setUp(messenger, created.instanceStore);
        GeocodingUtils.setUp(messenger, new PluginBinding(created));
        PluginBinding boundsApi = new PluginBinding(created);
        MessageCodec boundsCodec = created.getCodec();
        new BasicMessageChannel(messenger, "dev.flutter.pigeon.geocoding_android.GeographicBounds.pigeon_defaultConstructor", boundsCodec, null)
                .setMessageHandler(new ApiHandler(boundsApi, 26));
        PluginBinding buildApi = new PluginBinding(created);
        MessageCodec buildCodec = created.getCodec();
        new BasicMessageChannel(messenger, "dev.flutter.pigeon.geocoding_android.Build.getSdkVersion", buildCodec, null).setMessageHandler(new ApiHandler(buildApi, 6));
        PluginBinding listenerApi = new PluginBinding(created);
        MessageCodec listenerCodec = created.getCodec();
        // The listener constructor is only supported from API 33 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            new BasicMessageChannel(messenger, "dev.flutter.pigeon.geocoding_android.GeocodeListener.pigeon_defaultConstructor", listenerCodec, null)
                    .setMessageHandler(new ApiHandler(listenerApi, 23));
        } else {
            // Older devices still get a handler on this channel, so the name is always set at
            // attach and cleared at detach.
            new BasicMessageChannel(messenger, "dev.flutter.pigeon.geocoding_android.GeocodeListener.pigeon_defaultConstructor", listenerCodec, null)
                    .setMessageHandler(new NotSupportedHandler(4));
        }
        LocaleApi.setUp(messenger, new PluginBinding(created));
        AddressApi.setUp(messenger, new PluginBinding(created));
    }
}
