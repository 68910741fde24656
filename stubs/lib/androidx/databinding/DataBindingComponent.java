/*
 * Stand-in for androidx.databinding:databinding-runtime, which the registry does not serve.
 * The build generates no binding adapters that need instances, so the component is empty.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
