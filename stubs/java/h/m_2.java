// Stand-in for AndroidX's AppCompatActivity (AAR not served here); the screens extend it.
package h;

public class m_2 extends c.r_2 {
}
