/*
 * Prints a few generated resource IDs as eight-digit hex, then one styleable array and the array
 * element picked by an index constant.
 */
import com.bytedance.gromore.R;
import java.util.Arrays;

public class Example {
    public static void main(String[] args) {
        System.out.printf("R.anim.a   = 0x%08x%n", R.anim.a);
        System.out.printf("R.layout.a = 0x%08x%n", R.layout.a);
        System.out.printf("R.string.a = 0x%08x%n", R.string.a);
        System.out.println("R.styleable.J = " + Arrays.toString(R.styleable.J));
        System.out.printf("R.styleable.J[R.styleable.F] = 0x%08x%n", R.styleable.J[R.styleable.F]);
    }
}
