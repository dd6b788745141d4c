package binding;

import java.util.function.Supplier;

import geocoding.ApiRegistrar;
import messenger.MessageCodec;

/**
 * What the plug-in's handlers receive: the registrar, and its codec.
 */
public final class PluginBinding {
    public final ApiRegistrar registrar;
    public final Supplier<MessageCodec> codecSupplier;

    public PluginBinding(ApiRegistrar registrar) {
        this.registrar = registrar;
        this.codecSupplier = registrar::getCodec;
    }
}
