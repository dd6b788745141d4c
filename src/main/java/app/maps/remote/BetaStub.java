/*
 * Base for local BetaService binders, attached with null descriptor, kind 0.
 */
package app.maps.remote;

public abstract class BetaStub extends NativeStubBase implements BetaService {
    public static final int DEFAULT_KIND = 0x00;

    protected BetaStub() {
        super(null, DEFAULT_KIND);
    }
}
