// Stand-in for Inventory Tweaks' API.
package invtweaks.api.container;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ChestContainer
{
	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.METHOD)
	@interface RowSizeCallback {}
}
