package unnamed;

/**
 * Details of an extra reward, passed to {@link AdEventListener2#onError(AdError2)}.
 */
public class AdError2 {
}
