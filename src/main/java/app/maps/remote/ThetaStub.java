package app.maps.remote;

/**
 * Local ThetaService implementation with a null descriptor and kind 0.
 */
public abstract class ThetaStub extends NativeStubBase implements ThetaService {
    public static final int DEFAULT_KIND = 0x00;

    protected ThetaStub() {
        super(null, DEFAULT_KIND);
    }
}
