/*
 * Builds a graph of factories from one PriroVoDependencies object in the constructor and exposes
 * two cached providers. ProviderFactory instances pick their object by id: 0 gives the
 * observability object, 1 a PriroVoVelbeVo, 2 the CoreIoC container and 3 the user use case.
 * Binding factories combine these with numbered module factories. The id 0 PriroVoFactory is
 * wrapped in DoubleCheck to form componentProvider. A second graph feeds componentProvider into
 * pairFactory2 and an id 1 PriroVoFactory, which is wrapped again as useCaseProvider, so
 * componentProvider must be assigned before that second graph is built.
 */
package com.cylanix.libs.prirovo.di;

import bindings.AggregateBindingFactory;
import bindings.CompositeBindingFactory;
import bindings.ModuleBindingFactory;
import bindings.PairBindingFactory;
import bindings.SingleBindingFactory;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;

public final class PriroVoComponentImpl implements PriroVoComponent {
    public final PriroVoDependencies context;
    /**
     * Id 2 ProviderFactory, so each get() returns CoreIoCFactory.getCoreIoC() after a non-null
     * check.
     */
    public final ProviderFactory coreIoCProvider;
    /**
     * Id 0 ProviderFactory; each get() builds a new PriroVoObservability, since this provider is
     * not wrapped in DoubleCheck.
     */
    public final ProviderFactory observabilityProvider;
    /**
     * DoubleCheck-wrapped id 0 PriroVoFactory: the first get() creates the object and later calls
     * return the same cached one.
     */
    public final Provider componentProvider;
    /**
     * DoubleCheck-wrapped id 1 PriroVoFactory, cached after the first get() like
     * componentProvider; it depends on componentProvider through pairFactory2.
     */
    public final Provider useCaseProvider;

    public PriroVoComponentImpl(PriroVoDependencies priroVoDependencies) {
        this.context = priroVoDependencies;
        // Built first because pairFactory and several later factories take it as an input.
        this.coreIoCProvider = new ProviderFactory(priroVoDependencies, 2);
        ModuleBindingFactory moduleFactory = new ModuleBindingFactory(priroVoDependencies, 16);
        PairBindingFactory pairFactory = new PairBindingFactory(priroVoDependencies, this.coreIoCProvider, moduleFactory, 4);
        ModuleBindingFactory moduleFactory1 = new ModuleBindingFactory(priroVoDependencies, 18);
        ModuleBindingFactory moduleFactory2 = new ModuleBindingFactory(priroVoDependencies, 17);
        // Assigned before compositeFactory because that factory receives it as an argument.
        observabilityProvider = new ProviderFactory(priroVoDependencies, 0);
        CompositeBindingFactory compositeFactory = new CompositeBindingFactory(priroVoDependencies, moduleFactory1, moduleFactory2, observabilityProvider, 1);
        ModuleBindingFactory moduleFactory3 = new ModuleBindingFactory(priroVoDependencies, 15);
        ProviderFactory observability = observabilityProvider;
        SingleBindingFactory singleFactory = new SingleBindingFactory(priroVoDependencies, moduleFactory3, 3);
        ProviderFactory coreIoC = this.coreIoCProvider;
        AggregateBindingFactory aggregateFactory = new AggregateBindingFactory(priroVoDependencies, coreIoC, compositeFactory, singleFactory, observability, 2);
        // Id 3 falls to the default branch of ProviderFactory.get and returns the dependencies'
        // user use case.
        ProviderFactory useCaseFactory = new ProviderFactory(priroVoDependencies, 3);
        // Reads the coreIoC and observability locals, which alias the two fields, so the graph
        // shares one factory object for each.
        componentProvider = DoubleCheck.provider(new PriroVoFactory(priroVoDependencies, coreIoC, pairFactory, aggregateFactory, useCaseFactory, observability, 0));
        ProviderFactory coreIoC1 = this.coreIoCProvider;
        ProviderFactory observability1 = observabilityProvider;
        CompositeBindingFactory compositeFactory1 = new CompositeBindingFactory(priroVoDependencies, coreIoC1, observability1);
        // Id 1 produces a new PriroVoVelbeVo, with its own main-thread scope, on every get().
        ProviderFactory presenterFactory = new ProviderFactory(priroVoDependencies, 1);
        SingleBindingFactory singleFactory1 = new SingleBindingFactory(priroVoDependencies, observability1, 5);
        PairBindingFactory pairFactory1 = new PairBindingFactory(priroVoDependencies, presenterFactory, singleFactory1, 6);
        // pairFactory2 is passed both to pairFactory3 and directly to switchingFactory, so one
        // factory object serves both.
        PairBindingFactory pairFactory2 = new PairBindingFactory(priroVoDependencies, coreIoC1, componentProvider, 7);
        PairBindingFactory pairFactory3 = new PairBindingFactory(priroVoDependencies, coreIoC1, pairFactory2, 5);
        SingleBindingFactory singleFactory2 = new SingleBindingFactory(priroVoDependencies, coreIoC1, 4);
        AggregateBindingFactory aggregateFactory1 = new AggregateBindingFactory(priroVoDependencies, pairFactory1, pairFactory3, singleFactory2, 3);
        PriroVoFactory switchingFactory = new PriroVoFactory(priroVoDependencies, coreIoC1, componentProvider, compositeFactory1, aggregateFactory1, pairFactory2, 1);
        useCaseProvider = DoubleCheck.provider(switchingFactory);
    }
}
