/*
 * A JUnit Suite runner for a class named in @RunWith: it takes that class's public member classes,
 * as returned by getClasses, and runs the non-abstract ones as the suite's children. Interfaces
 * carry the abstract modifier, so they are dropped as well.
 */
package app.test.suite;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.runners.Suite;
import org.junit.runners.model.RunnerBuilder;

// this class allows using the Suite pattern, but filtering out all the abstract classes
public class FilteredSuiteRunner extends Suite {

    private static Class<?>[] withoutAbstract(Class<?>[] allClasses) {
        List<Class<?>> notAbstractClasses = new ArrayList<>(allClasses.length);
        for (Class<?> clazz : allClasses) {
            if (!Modifier.isAbstract(clazz.getModifiers())) {
                notAbstractClasses.add(clazz);
            }
        }
        // Keeps the surviving classes in their original order; an input with no concrete classes
        // gives an empty suite.
        return notAbstractClasses.toArray(new Class[notAbstractClasses.size()]);
    }

    public FilteredSuiteRunner(Class<?> klass, RunnerBuilder builder) throws Throwable {
        // The filter must run before super, because Suite builds a runner for every class it is
        // given.
        super(builder, klass, withoutAbstract(klass.getClasses()));
    }
}
