/** Forge stand-in: makes its entries once registered on the mod bus. */
package net.minecraftforge.registries;

import java.util.function.*;

public class DeferredRegister<T> extends java.util.ArrayList<RegistryObject<?>> {
    public static <B> DeferredRegister<B> create(Object registry, String modid) { return new DeferredRegister<>(); }
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) { return new RegistryObject<>(supplier, this); }
    public void register(net.minecraftforge.eventbus.api.IEventBus bus) { forEach(RegistryObject::make); }
}
