package versioning;

/** A dotted version number such as 1.9.0. */
public final class VersionInfo {
    public final int[] numbers;

    public VersionInfo(int... numbers) {
        this.numbers = numbers;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < numbers.length; i++) {
            if (i > 0) {
                builder.append('.');
            }
            builder.append(numbers[i]);
        }
        return builder.toString();
    }
}
