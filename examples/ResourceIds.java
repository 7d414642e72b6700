/*
 * Looks up each argument as a static field of a nested class of com.brirerel.R, split at the first
 * dot into class and field names, and prints it as eight-digit hex, element by element for int
 * arrays.
 */
import java.util.StringJoiner;

/** Prints the ids that R gives each {@code type.name} argument, in hex. */
public class ResourceIds {
    public static void main(String[] args) {
        for (String arg : args) {
            // Without a dot, indexOf gives -1 and substring(0, -1) throws, so the argument is
            // reported as not found.
            int dot = arg.indexOf('.');
            try {
                Object value = Class.forName("com.brirerel.R$" + arg.substring(0, dot))
                        .getField(arg.substring(dot + 1)).get(null);
                if (value instanceof int[]) {
                    StringJoiner ids = new StringJoiner(", ", "[", "]");
                    for (int id : (int[]) value) {
                        ids.add(String.format("0x%08x", id));
                    }
                    System.out.println(arg + " = " + ids);
                } else {
                    System.out.println(arg + " = " + String.format("0x%08x", value));
                }
            } catch (ReflectiveOperationException | StringIndexOutOfBoundsException e) {
                System.out.println(arg + ": not found");
            }
        }
    }
}
