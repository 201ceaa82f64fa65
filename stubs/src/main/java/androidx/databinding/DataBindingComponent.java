// Stand-in for androidx.databinding (databinding-runtime, an AAR): the component handed to generated bindings; this app's bindings need none.
package androidx.databinding;

public interface DataBindingComponent {
}
