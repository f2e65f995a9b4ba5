package com.microblink.engine;

/**
 * <p>Holds the default instances of the embedded components.</p>
 */
public final class ComponentRegistry {
	
	/**
	 * <p>The <code>ComponentProvider</code> currently active within the App.</p>
	 * 
	 * @see ComponentProvider
	 */
	private static ComponentProvider defaultProvider;

	/**
	 * <p>The <code>AuxiliaryComponent</code> currently active within the App.</p>
	 * 
	 * @see AuxiliaryComponent
	 */
	private static AuxiliaryComponent defaultAuxiliary;

	/**
	 * <p>The <code>NullSettings</code> currently active within the App.</p>
	 * 
	 * @see NullSettings
	 */
	private static NullSettings defaultSettings;

	/**
	 * <p>The <code>ExtensionComponent</code> currently active within the App.</p>
	 *
	 * @see ExtensionComponent
	 */
	private static ExtensionComponent defaultExtension;

	/**
	 * <p>The <code>NullComponent</code> currently active within the App.
	 *
	 * @see NullComponent
	 */
	private static NullComponent defaultComponent;
	
	 static {
		 // Runs once when the class loads. No setters exist here, so every getter always returns
		 // these INSTANCE values.
		 defaultProvider = ComponentProvider.INSTANCE;
		 defaultAuxiliary = AuxiliaryComponent.INSTANCE;
		 defaultSettings = NullSettings.INSTANCE;
		 defaultExtension = ExtensionComponent.INSTANCE;
		 defaultComponent = NullComponent.INSTANCE;
	}

	/**
	 * <p>Gets the currently active NullSettings instance
	 *
	 * @return Current NullSettings instance.
	 * @see NullSettings,ComponentRegistry
	 */
	public static NullSettings getNullSettings() {
		// Returns the same shared object on every call, so state stored on it is seen by all
		// callers.
		return defaultSettings;
	}

	/**
	 * <p>Gets the currently active NullComponent instance
	 *
	 * @return Current NullComponent instance.
	 * @see NullComponent,ComponentRegistry
	 */
	public static NullComponent getNullComponent() {
		return defaultComponent;
	}

	/**
	 * <p>Gets the currently active ExtensionComponent instance
	 *
	 * @return Current ExtensionComponent instance.
	 * @see ExtensionComponent,ComponentRegistry
	 */
	public static ExtensionComponent getExtensionComponent() {
		return defaultExtension;
	}


    /**
     * <p>Gets the currently active ComponentProvider instance
     * 
     * @return Current ComponentProvider instance.
     * @see ComponentProvider,ComponentRegistry
     */
    public static ComponentProvider getProvider() {
         // Ordering of the getters does not matter, because all fields are set before any static
         // method can run.
         return defaultProvider;
    }
    
    /**
     * <p>Gets the currently active AuxiliaryComponent instance
     *
     * @return Current AuxiliaryComponent instance.
     * @see AuxiliaryComponent,ComponentRegistry
     */
    public static AuxiliaryComponent getAuxiliaryComponent(){
    	return defaultAuxiliary;
    }

}
