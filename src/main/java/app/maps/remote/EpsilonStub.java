/*
 * Base for local EpsilonService binders, attached with a null descriptor, kind 0.
 */
package app.maps.remote;

public abstract class EpsilonStub extends NativeStubBase implements EpsilonService {
    public static final int DEFAULT_KIND = 0x00;

    protected EpsilonStub() {
        super(null, DEFAULT_KIND);
    }
}
