/*
 * Pairs an int weight with a payload of any type. Both fields are public, so the getters and
 * setters are not the only way to read or change them. The constructors let a caller give neither
 * value, only the weight, or both.
 */
package unnamed;

public class WeightedValue<T> {

    /**
     * No range is enforced; zero and negative weights are stored as given.
     */
    public int weight;
    /**
     * May be null. The no-argument and one-argument constructors both leave it null.
     */
    public T payload;

    public T getPayload() {
        long startTime = System.currentTimeMillis();
        T value = payload;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798869L) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  value;
    }

    public void setPayload(T t) {
        long startTime = System.currentTimeMillis();
        payload = t;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798869L) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setWeight(int weight) {
        long startTime = System.currentTimeMillis();
        this.weight = weight;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798869L) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getWeight() {
        long startTime = System.currentTimeMillis();
        int value = weight;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798869L) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  value;
    }

    public WeightedValue(){
    }

    public WeightedValue(int weight)  {
        // Delegates to the two-argument constructor, so every weight-taking constructor assigns
        // the fields in one place.
        this(weight, null);
    }

    /**
     * Stores the payload reference as given, without copying it.
     */
    public WeightedValue(int weight, T payload)  {
        this.weight = weight;
        this.payload = payload;
    }
}
