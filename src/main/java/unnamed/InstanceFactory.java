package unnamed;

/** Creates the instance that stands for a class. */
public interface InstanceFactory {
    CreatedInstance createFactory(Class<?> klass);
}
