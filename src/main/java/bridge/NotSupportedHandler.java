package bridge;

import channel.BasicMessageChannel;
import reply.ReplyCallback;

/**
 * Answers every message with an error, for calls that need a newer Android than the device has.
 * Kind 4 stands for the GeocodeListener constructor, 5 for getFromLocation, 6 for
 * getFromLocationName.
 */
public final class NotSupportedHandler implements BasicMessageChannel.MessageHandler {
    public final int kind;

    public NotSupportedHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onMessage(Object message, ReplyCallback reply) {
        String call = kind == 4 ? "GeocodeListener.pigeon_defaultConstructor"
                : kind == 5 ? "Geocoder.getFromLocation" : "Geocoder.getFromLocationName";
        reply.reply(ApiHandler.wrapError(new FlutterError("UnsupportedOperation", call + " needs Android API 33", null)));
    }
}
