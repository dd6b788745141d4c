/*
 * Base for local GammaService binders, attached with null descriptor, kind 0.
 */
package app.maps.remote;

public abstract class GammaStub extends NativeStubBase implements GammaService {
    public static final int DEFAULT_KIND = 0x00;

    protected GammaStub() {
        super(null, DEFAULT_KIND);
    }
}
