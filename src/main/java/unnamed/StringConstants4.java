package unnamed;

public interface StringConstants4 {

    public interface Values {
        String TEXT = StringCipher.decode(new byte[]{}, new byte[]{});
    }
}
