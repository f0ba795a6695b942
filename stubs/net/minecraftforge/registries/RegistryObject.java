/** Forge stand-in: empty until its register is. */
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.*;

public class RegistryObject<T> implements Supplier<T> {
    Supplier<? extends T> supplier;
    T value;
    RegistryObject(Supplier<? extends T> supplier, List<RegistryObject<?>> entries) { this.supplier = supplier; entries.add(this); }
    void make() { value = supplier.get(); }
    /**
     * Message lacks the entry name Forge appends.
     */
    public T get() { return Objects.requireNonNull(value, "Registry Object not present"); }
}
